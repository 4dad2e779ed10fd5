package com.privolix.ganesh_4d;

/**
 * Class containing resource ids.
 */
public final class R {

    private R() {
        // private to avoid class being instantiated.
    }

    public static final class array {
        private array() {}

        public static int anim_items = 0x7f030000;
        public static int anim_items_values = 0x7f030001;
        public static int menu_items = 0x7f030002;
        public static int textureitems = 0x7f030003;
        public static int textureitems_values = 0x7f030004;
    }

    public static final class color {
        private color() {}

        public static int colorAccent = 0x7f06002d;
        public static int colorPrimary = 0x7f06002e;
        public static int colorPrimaryDark = 0x7f06002f;
        public static int ic_launcher_background = 0x7f060045;
    }

    public static final class drawable {
        private drawable() {}

        public static int button = 0x7f08005a;
        public static int hk_live = 0x7f080070;
        public static int red_flower = 0x7f08007f;
    }

    public static final class id {
        private id() {}

        public static int ad_view_container = 0x7f09003a;
        public static int gl_surface_view = 0x7f09005f;
        public static int image_button = 0x7f090068;
    }

    public static final class layout {
        private layout() {}

        public static int floatingactivity = 0x7f0c0020;
        public static int over_surface_btn = 0x7f0c0028;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;
    }

    public static final class raw {
        private raw() {}

        public static int backgate03 = 0x7f0e0000;
        public static int backgate03_alpha = 0x7f0e0001;
        public static int bokeh = 0x7f0e0002;
        public static int collage11 = 0x7f0e0003;
        public static int collage11_alpha = 0x7f0e0004;
        public static int collage11_sel_alpha = 0x7f0e0005;
        public static int collage_sel = 0x7f0e0006;
        public static int diwali = 0x7f0e0007;
        public static int g2 = 0x7f0e0008;
        public static int h1 = 0x7f0e0009;
        public static int jaganath_fragment_shader = 0x7f0e000a;
        public static int jaganath_vertex_shader = 0x7f0e000b;
        public static int particle_fragment = 0x7f0e000c;
        public static int particle_vertex = 0x7f0e000d;
        public static int sea = 0x7f0e000e;
        public static int skybox_fragment_shader = 0x7f0e000f;
        public static int skybox_vertex_shader = 0x7f0e0010;
        public static int tree06 = 0x7f0e0011;
        public static int tree06_alpha = 0x7f0e0012;
    }

    public static final class string {
        private string() {}

        public static int a = 0x7f0f0000;
        public static int aa = 0x7f0f0001;
        public static int about = 0x7f0f001d;
        public static int ad_unit_id = 0x7f0f001e;
        public static int animation = 0x7f0f0020;
        public static int app_name = 0x7f0f0021;
        public static int b = 0x7f0f0022;
        public static int background = 0x7f0f0023;
        public static int bb = 0x7f0f0024;
        public static int c = 0x7f0f0025;
        public static int cc = 0x7f0f0026;
        public static int d = 0x7f0f003a;
        public static int dd = 0x7f0f003b;
        public static int e = 0x7f0f003c;
        public static int ee = 0x7f0f003d;
        public static int facebook = 0x7f0f003e;
        public static int ff = 0x7f0f0042;
        public static int flowers = 0x7f0f0043;
        public static int mahamantra = 0x7f0f0044;
        public static int mail = 0x7f0f0045;
        public static int more = 0x7f0f0046;
        public static int privacy = 0x7f0f0055;
        public static int rate = 0x7f0f0056;
        public static int rotation = 0x7f0f0057;
        public static int set = 0x7f0f0060;
        public static int setting = 0x7f0f0061;
        public static int share = 0x7f0f0062;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f100005;
    }

    public static final class xml {
        private xml() {}

        public static int ganesh = 0x7f120000;
        public static int godmore = 0x7f120002;
        public static int gold02 = 0x7f120003;
        public static int green03 = 0x7f120004;
        public static int k05 = 0x7f120006;
        public static int ks02 = 0x7f120007;
        public static int setting = 0x7f120008;
        public static int shubh = 0x7f120009;
        public static int sphere3 = 0x7f12000a;
        public static int wallpaper = 0x7f12000b;
    }

}
