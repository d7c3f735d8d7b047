package me.brilevo.aspect_ratio_layout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int aspect_height = 0x7f040039;
        public static final int aspect_orientation = 0x7f04003a;
        public static final int aspect_width = 0x7f04003b;
        public static final int relative_height = 0x7f040339;
        public static final int relative_width = 0x7f04033a;

        private attr() {
        }
    }

    public static final class id {
        public static final int auto = 0x7f0a006f;
        public static final int height = 0x7f0a0189;
        public static final int width = 0x7f0a03cf;

        private id() {
        }
    }

    public static final class styleable {
        public static final int FixedAspectRatio_aspect_height = 0;
        public static final int FixedAspectRatio_aspect_orientation = 1;
        public static final int FixedAspectRatio_aspect_width = 2;
        public static final int FixedAspectRatio_relative_height = 3;
        public static final int FixedAspectRatio_relative_width = 4;
        public static final int[] FixedAspectRatio = {
                0x7f040039, 0x7f04003a, 0x7f04003b, 0x7f040339, 0x7f04033a
        };

        private styleable() {
        }
    }
}
