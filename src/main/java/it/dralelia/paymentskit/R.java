package it.dralelia.paymentskit;

public final class R {
  private R() {}

  public static final class color {
    public static final int accentText=0x7f06001a;
    public static final int activity_background=0x7f06001d;
    public static final int buttonDisabled=0x7f06003c;
    public static final int buttonPrimary=0x7f06003e;
    public static final int buttonPrimaryText=0x7f06003f;
    public static final int dark_text=0x7f060087;
    public static final int payments_panel_activity_background=0x7f060390;
    public static final int primary=0x7f0603a4;
    public static final int selector_bg_imagebutton_primary=0x7f06050f;
    public static final int soft_grey=0x7f060517;
    public static final int transparent=0x7f06056c;
    public static final int dralelia_red=0x7f0605a5;
    public static final int white=0x7f0605a9;

    private color() {}
  }

  public static final class drawable {
    public static final int background_soft_gray_rounded=0x7f080178;
    public static final int background_square_accent=0x7f080179;
    public static final int background_white_rounded_top=0x7f080184;
    public static final int maasdesign_ic_arrow_head_right=0x7f080531;
    public static final int maasdesign_ic_close=0x7f080539;
    public static final int maasdesign_ic_parking=0x7f080542;
    public static final int maasdesign_ic_ticket=0x7f080546;

    public static final int maasdesign_ic_train=0x7f080547;
    public static final int maasdesign_ic_wallet=0x7f080548;
    public static final int services_button_filled=0x7f0805d1;

    private drawable() {}
  }

  public static final class font {
    public static final int open_sans_bold = 0x7f090001;
    public static final int open_sans_bolditalic = 0x7f090002;
    public static final int open_sans_extrabold = 0x7f090003;
    public static final int open_sans_extrabolditalic = 0x7f090004;
    public static final int open_sans_italic = 0x7f090006;
    public static final int open_sans_light = 0x7f090007;
    public static final int open_sans_lightitalic = 0x7f090008;
    public static final int open_sans_medium = 0x7f090009;
    public static final int open_sans_mediumitalic = 0x7f09000a;
    public static final int open_sans_regular = 0x7f09000b;
    public static final int open_sans_semibold = 0x7f09000c;
    public static final int open_sans_semibolditalic = 0x7f09000d;

    private font() {}
  }

  public static final class id {
    public static final int button_confirm=0x7f0a0173;
    public static final int container=0x7f0a0292;
    public static final int content=0x7f0a029c;
    public static final int neutral_button=0x7f0a067d;
    public static final int progress=0x7f0a078d;
    public static final int view_payment_methods=0x7f0a0a2d;
    public static final int view_ticket=0x7f0a0a2f;

    public static final int divider1=0x7f0a038b;

    public static final int divider2=0x7f0a038c;

    public static final int iv_close=0x7f0a0531;

    public static final int iv_payments=0x7f0a053c;

    public static final int iv_ticket=0x7f0a053e;

    public static final int title=0x7f0a0958;

    public static final int tv_ticket_name=0x7f0a09ec;

    public static final int tv_payments=0x7f0a09e8;

    public static final int tv_ticket_date=0x7f0a09eb;

    public static final int tv_ticket_price=0x7f0a09ed;

    public static final int tv_title=0x7f0a09ee;

    private id() {}
  }

  public static final class layout {
    public static final int custom_dialog_one_button=0x7f0d00db;
    public static final int payments_activity=0x7f0d020c;
    public static final int payments_fragment=0x7f0d020e;

    private layout() {}
  }

  public static final class string {
    public static final int confirm=0x7f1302ad;
    public static final int debt_payment_failure_msg=0x7f130337;
    public static final int gpay_merchant_name=0x7f130591;
    public static final int ok=0x7f1307a1;

    public static final int payments_panel_action_pay=0x7f130866;
    public static final int payments_panel_error_dialog_title=0x7f130867;
    public static final int payments_panel_park_duration_hours=0x7f130868;
    public static final int payments_panel_payment_method_error=0x7f130869;
    public static final int payments_panel_title_default=0x7f13086a;

    private string() {}
  }

  public static final class style {
    public static final int Theme_PaymentsKit=0x7f140422;
    public static final int servicesButtonFilled = 0x7f140668;

    private style() {}
  }

  public static final class transition {
    public static final int slide_bottom=0x7f160000;

    public static final int slide_top=0x7f160001;

    private transition() {}
  }
}
