uniform mat4 u_Matrix;
uniform float u_Time;

attribute vec3 a_Position;
attribute vec3 a_Color;
attribute vec3 a_DirectionVector;
attribute float a_ParticleStartTime;

varying vec3 v_Color;

// The flowers fall this far in front of the eye, so that the view drawParticle sets up shows them.
const float DEPTH = 46.0;

void main() {
    float elapsedTime = u_Time - a_ParticleStartTime;
    vec3 position = a_Position + a_DirectionVector * elapsedTime;
    position.y -= elapsedTime * elapsedTime / 8.0;
    position.z -= DEPTH;

    v_Color = a_Color;
    gl_Position = u_Matrix * vec4(position, 1.0);
    gl_PointSize = 24.0;
}
