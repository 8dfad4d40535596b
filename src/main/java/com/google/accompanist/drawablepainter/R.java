package com.google.accompanist.drawablepainter;

public final class R {
  private R() {}

  public static final class color {
    public static final int vector_tint_color = 0x7f060586;

    public static final int vector_tint_theme_color = 0x7f060587;

    private color() {}
  }

  public static final class id {
    public static final int accessibility_custom_action_0 = 0x7f0a006b;

    public static final int accessibility_custom_action_1 = 0x7f0a006c;

    public static final int accessibility_custom_action_10 = 0x7f0a006d;

    public static final int accessibility_custom_action_11 = 0x7f0a006e;

    public static final int accessibility_custom_action_12 = 0x7f0a006f;

    public static final int accessibility_custom_action_13 = 0x7f0a0070;

    public static final int accessibility_custom_action_14 = 0x7f0a0071;

    public static final int accessibility_custom_action_15 = 0x7f0a0072;

    public static final int accessibility_custom_action_16 = 0x7f0a0073;

    public static final int accessibility_custom_action_17 = 0x7f0a0074;

    public static final int accessibility_custom_action_18 = 0x7f0a0075;

    public static final int accessibility_custom_action_19 = 0x7f0a0076;

    public static final int accessibility_custom_action_2 = 0x7f0a0077;

    public static final int accessibility_custom_action_20 = 0x7f0a0078;

    public static final int accessibility_custom_action_21 = 0x7f0a0079;

    public static final int accessibility_custom_action_22 = 0x7f0a007a;

    public static final int accessibility_custom_action_23 = 0x7f0a007b;

    public static final int accessibility_custom_action_24 = 0x7f0a007c;

    public static final int accessibility_custom_action_25 = 0x7f0a007d;

    public static final int accessibility_custom_action_26 = 0x7f0a007e;

    public static final int accessibility_custom_action_27 = 0x7f0a007f;

    public static final int accessibility_custom_action_28 = 0x7f0a0080;

    public static final int accessibility_custom_action_29 = 0x7f0a0081;

    public static final int accessibility_custom_action_3 = 0x7f0a0082;

    public static final int accessibility_custom_action_30 = 0x7f0a0083;

    public static final int accessibility_custom_action_31 = 0x7f0a0084;

    public static final int accessibility_custom_action_4 = 0x7f0a0085;

    public static final int accessibility_custom_action_5 = 0x7f0a0086;

    public static final int accessibility_custom_action_6 = 0x7f0a0087;

    public static final int accessibility_custom_action_7 = 0x7f0a0088;

    public static final int accessibility_custom_action_8 = 0x7f0a0089;

    public static final int accessibility_custom_action_9 = 0x7f0a008a;

    public static final int androidx_compose_ui_view_composition_context = 0x7f0a00fb;

    public static final int compose_view_saveable_id_tag = 0x7f0a0273;

    public static final int consume_window_insets_tag = 0x7f0a028e;

    public static final int hide_in_inspector_tag = 0x7f0a048e;

    public static final int inspection_slot_table_set = 0x7f0a0506;

    public static final int wrapped_composition_tag = 0x7f0a0a6d;

    private id() {}
  }

  public static final class string {
    public static final int close_drawer = 0x7f13023b;

    public static final int close_sheet = 0x7f13023c;

    public static final int default_error_message = 0x7f130343;

    public static final int default_popup_window_title = 0x7f130347;

    public static final int dropdown_menu = 0x7f130419;

    public static final int in_progress = 0x7f1305c1;

    public static final int indeterminate = 0x7f1305c6;

    public static final int navigation_menu = 0x7f13074a;

    public static final int not_selected = 0x7f13078a;

    public static final int off = 0x7f13079c;

    public static final int on = 0x7f1307a3;

    public static final int range_end = 0x7f13090b;

    public static final int range_start = 0x7f13090c;

    public static final int selected = 0x7f1309ee;

    public static final int tab = 0x7f130b97;

    public static final int template_percent = 0x7f130bf4;

    private string() {}
  }

  public static final class style {
    public static final int DialogWindowTheme = 0x7f140211;

    private style() {}
  }
}
