package net.torvetra.wifitetherrouter;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int iconnotify=0x7f020001;
        public static final int stopap=0x7f020002;
        public static final int widgetred=0x7f020003;
    }
    public static final class id {
        public static final int wifitetherrouterwidget_imageview_widget=0x7f060001;
        public static final int wifitetherrouterwidget_panel_widget=0x7f060000;
    }
    public static final class layout {
        public static final int wifitetherrouterwidget_layout=0x7f030000;
    }
    public static final class style {
        public static final int MyAppTheme=0x7f050000;
    }
    public static final class xml {
        public static final int provider_paths=0x7f040000;
        public static final int wifitetherrouterwidget_info=0x7f040001;
    }
}
