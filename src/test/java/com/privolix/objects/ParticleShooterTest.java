/*
 * Checks how `ParticleShooter` writes particles into a `ParticleSystem`'s flat float array. Each
 * particle takes `N` floats: position, colour, velocity, then the start time passed to
 * `addParticles`. One shooter aims straight down from (1, 2, 3) and is shared by both tests.
 */
package com.privolix.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.privolix.util.Geometry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleShooterTest {
    /**
     * Stride of one particle's record in `particles`, so particle i begins at i * N.
     */
    private static final int N = ParticleSystem.TOTAL_COMPONENT_COUNT;

    private final ParticleShooter shooter = new ParticleShooter(new Geometry.Point(1f, 2f, 3f),
            new Geometry.Vector(0f, -.5f, 0f), Color.rgb(255, 0, 255), 30f, 1f);

    @Test
    public void shooterFillsSystemWithFlowersSpreadAroundItsDirection() {
        final ParticleSystem system = new ParticleSystem(100);
        shooter.addParticles(system, 4f, 100);

        // Exactly filling a capacity of 100 with 100 particles keeps all of them.
        assertEquals(100, system.currentParticleCount);
        for (int offset = 0; offset < 100 * N; offset += N) {
            final float[] p = system.particles;
            // Float `toString` gives "1.0", so the joined string compares all three coordinates in
            // one assertion.
            assertEquals("position", "1.0 2.0 3.0", p[offset] + " " + p[offset + 1] + " " + p[offset + 2]);
            // Colour channels are scaled from 0..255 to 0..1: magenta (255, 0, 255) becomes 1.0,
            // 0.0, 1.0.
            assertEquals("colour", "1.0 0.0 1.0", p[offset + 3] + " " + p[offset + 4] + " " + p[offset + 5]);
            final double speed = Math.sqrt(p[offset + 6] * p[offset + 6] + p[offset + 7] * p[offset + 7]
                    + p[offset + 8] * p[offset + 8]);
            assertTrue("speed " + speed, speed >= .5 - 1e-5 && speed <= 1 + 1e-5);
            // Turned by at most 15 degrees about each of three axes: never more than 45 degrees away.
            assertTrue("angle", -p[offset + 7] / speed >= Math.cos(Math.toRadians(45)));
            // Index 9 holds the start time passed to `addParticles`, here 4.
            assertEquals(4f, p[offset + 9], 0f);
        }
    }

    @Test
    public void fullSystemReplacesOldestParticle() {
        // Capacity 3 is filled by the first call, so the second call has to overwrite a slot.
        final ParticleSystem system = new ParticleSystem(3);
        shooter.addParticles(system, 1f, 3);
        shooter.addParticles(system, 2f, 1);

        assertEquals(3, system.currentParticleCount);
        // Index N - 1 is particle 0's start time: the new particle at time 2 reused slot 0, the
        // oldest one.
        assertEquals(2f, system.particles[N - 1], 0f);
        // Particle 1 keeps its time of 1, so only one slot was replaced.
        assertEquals(1f, system.particles[2 * N - 1], 0f);
    }
}
