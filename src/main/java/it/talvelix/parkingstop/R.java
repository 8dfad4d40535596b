package it.talvelix.parkingstop;

public final class R {
    private R() {}

    public static final class attr {
        /**  Defines the color of the inner circle.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerCountdown_countdown_inner_circle_color
        */
        public static final int countdown_inner_circle_color = 2130969035;
        /**  The input style of the countdown label.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerCountdown_countdown_label
        */
        public static final int countdown_label = 2130969036;
        /**  The input to display a description of time to park.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerCountdown_countdown_park_end_text
        */
        public static final int countdown_park_end_text = 2130969037;
        /**  Defines the color of the background progress.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerCountdown_countdown_progress_background_color
        */
        public static final int countdown_progress_background_color = 2130969038;
        /**  Defines the color of the progress.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerCountdown_countdown_progress_color
        */
        public static final int countdown_progress_color = 2130969039;
        /**  Defines the color of the progress overlap.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerCountdown_countdown_progress_overlap_color
        */
        public static final int countdown_progress_overlap_color = 2130969040;
        /**
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerCountdown_countdown_typeface_bold
        */
        public static final int countdown_typeface_bold = 2130969041;
        /**  The input style of the countdown value.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerCountdown_countdown_value
        */
        public static final int countdown_value = 2130969042;
        /**  Defines the color of the inner circle.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_inner_circle_color
        */
        public static final int inner_circle_color = 2130969432;
        public static final int minutesStep = 2130969770;
        /**  The input style of the countdown label.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_park_duration_label
        */
        public static final int park_duration_label = 2130969887;
        /**  The input style of the countdown value.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_park_duration_value
        */
        public static final int park_duration_value = 2130969888;
        /**  The input to display a description of time to park.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_park_end_text
        */
        public static final int park_end_text = 2130969889;
        /**  Defines the color of the background progress.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_progress_background_color
        */
        public static final int progress_background_color = 2130969939;
        /**  Defines the color of the progress.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_progress_color
        */
        public static final int progress_color = 2130969940;
        /**  Defines the color of the progress overlap.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_progress_overlap_color
        */
        public static final int progress_overlap_color = 2130969941;
        /**
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#DraleliaParkingSdkDateSelector_selectionColor
        */
        public static final int selectionColor = 2130970008;
        /**  Add attributes for select the progress setting angle, center x and center y.
         <p/>
 set_angle - sets custom progress angle of donut.<br/>
 set_center_x - sets custom x coordinate of donut center.<br/>
 set_center_y - sets custom y coordinate of donut center.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_set_angle
        */
        public static final int set_angle = 2130970012;
        /**  Sets custom x coordinate of the center of the view in pixels
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_set_center_x
        */
        public static final int set_center_x = 2130970013;
        /**  Sets custom y coordinate of the center of the view in pixels
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_set_center_y
        */
        public static final int set_center_y = 2130970014;
        /**  Sets custom font settings
 <p/>
 typeface_regular - sets font settings.<br/>
 typeface_bold - sets custom font settings for bold type.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_typeface_bold
        */
        public static final int typeface_bold = 2130970351;
        /**
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr ref  it.talvelix.parkingstop.R.styleable#ParkingTimePickerView_typeface_regular
        */
        public static final int typeface_regular = 2130970352;

        private attr() {}
    }

    public static final class color {
        public static final int black = 2131099685;
        public static final int color_primary_container_50 = 2131099729;
        public static final int dark_text = 2131099783;
        public static final int talvelix_gray_light_pangramma = 2131099850;
        public static final int transparent = 2131101036;
        public static final int we_taxi_red = 2131101077;
        public static final int we_taxi_sdk_accent = 2131101078;
        public static final int we_taxi_sdk_bottom_sheet_handle_color = 2131101079;
        public static final int we_taxi_sdk_list_horizontal_line = 2131101080;
        public static final int we_taxi_sdk_neutral_background = 2131101081;
        public static final int we_taxi_sdk_neutral_on_surface = 2131101082;
        public static final int we_taxi_sdk_primary_background = 2131101083;
        public static final int we_taxi_sdk_primary_on_surface = 2131101084;
        public static final int we_taxi_sdk_primary_on_surface_semi_transparent = 2131101085;
        public static final int we_taxi_sdk_quaternary_background = 2131101086;
        public static final int we_taxi_sdk_secondary_background = 2131101087;
        public static final int we_taxi_sdk_secondary_on_surface = 2131101088;
        public static final int we_taxi_sdk_tertiary_on_surface = 2131101089;
        public static final int white = 2131101097;

        private color() {}
    }

    public static final class dimen {
        public static final int alerts_end_padding = 2131165278;
        public static final int alerts_start_padding = 2131165279;
        public static final int alerts_text_start_padding = 2131165280;
        public static final int alerts_vertical_padding = 2131165281;
        public static final int button_radius = 2131165288;
        public static final int button_stroke = 2131165290;
        public static final int date_picker_roller_cell_height = 2131165359;
        /** Height for the date picker roller
 */
        public static final int date_picker_roller_height = 2131165360;
        /** Width for the date picker roller
 */
        public static final int date_picker_roller_width = 2131165361;
        public static final int date_picker_selection_height = 2131165362;
        public static final int internal_padding_for_date_selector = 2131165526;
        public static final int margin_10 = 2131165922;
        public static final int margin_12 = 2131165924;
        public static final int margin_13 = 2131165925;
        public static final int margin_14 = 2131165926;
        public static final int margin_15 = 2131165927;
        public static final int margin_16 = 2131165928;
        public static final int margin_18 = 2131165929;
        public static final int margin_2 = 2131165930;
        public static final int margin_20 = 2131165931;
        public static final int margin_24 = 2131165932;
        public static final int margin_3 = 2131165933;
        public static final int margin_30 = 2131165934;
        public static final int margin_35 = 2131165935;
        public static final int margin_3_negative = 2131165936;
        public static final int margin_4 = 2131165937;
        public static final int margin_48 = 2131165939;
        public static final int margin_5 = 2131165940;
        public static final int margin_50 = 2131165941;
        public static final int margin_8 = 2131165944;
        public static final int margin_80 = 2131165945;
        public static final int text_size_10 = 2131166485;
        public static final int text_size_11 = 2131166486;
        public static final int text_size_12 = 2131166487;
        public static final int text_size_13 = 2131166488;
        public static final int text_size_14 = 2131166489;
        public static final int text_size_15 = 2131166490;
        public static final int text_size_16 = 2131166491;
        public static final int text_size_18 = 2131166492;
        public static final int text_size_20 = 2131166493;
        public static final int text_size_21 = 2131166494;
        public static final int text_size_24 = 2131166496;
        public static final int text_size_28 = 2131166497;
        public static final int text_size_32 = 2131166498;
        public static final int we_taxi_sdk_button_bottom_margin = 2131166543;
        public static final int we_taxi_sdk_button_lateral_padding = 2131166544;
        public static final int we_taxi_sdk_vehicles_add_new_edittext_padding = 2131166545;
        public static final int we_taxi_sdk_vehicles_add_new_icon_height = 2131166546;
        public static final int we_taxi_sdk_vehicles_add_new_icon_width = 2131166547;
        public static final int we_taxi_sdk_vehicles_list_image_padding_bottom = 2131166548;
        public static final int we_taxi_sdk_vehicles_list_image_padding_top = 2131166549;
        public static final int we_taxi_sdk_vehicles_list_lateral_padding = 2131166550;
        public static final int we_taxi_sdk_vehicles_list_text_start_margin = 2131166551;
        public static final int we_taxi_sdk_vehicles_list_vertical_margin_top = 2131166552;
        public static final int we_taxi_sdk_vehicles_list_vertical_padding_bottom = 2131166553;
        public static final int we_taxi_sdk_vehicles_single_item_icon_size = 2131166554;
        public static final int we_taxi_sdk_vehicles_single_item_modify_icon_size = 2131166555;
        public static final int dralelia_button_corner_radius = 2131166556;
        public static final int dralelia_textview_corner_radius = 2131166557;

        private dimen() {}
    }

    public static final class drawable {
        public static final int ic_launcher_foreground = 2131231821;
        public static final int dralelia_sdk_alert_circle_red_icon = 2131232381;
        public static final int dralelia_sdk_baseline_search_24 = 2131232382;
        public static final int dralelia_sdk_bottom_border_radius_shape = 2131232383;
        public static final int dralelia_sdk_bottom_sheet_handle = 2131232384;
        public static final int dralelia_sdk_button_dark = 2131232385;
        public static final int dralelia_sdk_center_screen_icon_free_parking_area_label_shape = 2131232386;
        public static final int dralelia_sdk_center_screen_icon_text_border_radius = 2131232387;
        public static final int dralelia_sdk_circle = 2131232388;
        public static final int dralelia_sdk_current_position_marker = 2131232389;
        public static final int dralelia_sdk_current_position_marker_free = 2131232390;
        public static final int dralelia_sdk_custom_border = 2131232391;
        public static final int dralelia_sdk_ic_arrow_right = 2131232392;
        public static final int dralelia_sdk_ic_car = 2131232393;
        public static final int dralelia_sdk_ic_clear_text = 2131232394;
        public static final int dralelia_sdk_ic_close = 2131232395;
        public static final int dralelia_sdk_ic_download = 2131232396;
        public static final int dralelia_sdk_ic_launcher_background = 2131232397;
        public static final int dralelia_sdk_ic_location_disabled = 2131232398;
        public static final int dralelia_sdk_ic_location_enabled = 2131232399;
        public static final int dralelia_sdk_ic_parking_date_arrow_down = 2131232400;
        public static final int dralelia_sdk_ic_pencil = 2131232401;
        public static final int dralelia_sdk_ic_plate = 2131232402;
        public static final int dralelia_sdk_ic_plus = 2131232403;
        public static final int dralelia_sdk_ic_speakerphone = 2131232404;
        public static final int dralelia_sdk_info_icon = 2131232405;
        public static final int dralelia_sdk_map_alert_border_radius = 2131232406;
        public static final int dralelia_sdk_marker_icon = 2131232407;
        public static final int dralelia_sdk_parking_coupon_barckground = 2131232408;
        public static final int dralelia_sdk_parking_icon = 2131232409;
        public static final int dralelia_sdk_parking_icon_white = 2131232410;
        public static final int dralelia_sdk_place_item = 2131232411;
        public static final int dralelia_sdk_selected_vehicle_border = 2131232412;
        public static final int dralelia_sdk_stall_code_edit_text_shapes = 2131232413;
        public static final int dralelia_sdk_textview_background = 2131232414;
        public static final int dralelia_sdk_top_border_radius_shape = 2131232415;

        private drawable() {}
    }

    public static final class font {
        public static final int open_sans_bold = 2131296257;
        public static final int open_sans_bolditalic = 2131296258;
        public static final int open_sans_extrabold = 2131296259;
        public static final int open_sans_extrabolditalic = 2131296260;
        public static final int open_sans_font_family = 2131296261;
        public static final int open_sans_italic = 2131296262;
        public static final int open_sans_light = 2131296263;
        public static final int open_sans_lightitalic = 2131296264;
        public static final int open_sans_medium = 2131296265;
        public static final int open_sans_mediumitalic = 2131296266;
        public static final int open_sans_regular = 2131296267;
        public static final int open_sans_semibold = 2131296268;
        public static final int open_sans_semibolditalic = 2131296269;

        private font() {}
    }

    public static final class id {
        public static final int active_parking = 2131361972;
        public static final int activity_buy_parking_scrollview = 2131361974;
        public static final int activity_buy_parking_toolbar = 2131361975;
        public static final int activity_insert_stall_code_subtitle_tv = 2131361977;
        public static final int activity_insert_stall_code_toolbar = 2131361978;
        public static final int activity_parking_detail_content = 2131361979;
        public static final int activity_parking_detail_toolbar = 2131361980;
        public static final int activity_parking_detail_toolbar_close_button = 2131361981;
        public static final int activity_parking_detail_valid_until_date = 2131361982;
        public static final int activity_parking_detail_valid_until_time = 2131361983;
        public static final int activity_parking_zones_map_subtitle = 2131361984;
        public static final int activity_parking_zones_map_title = 2131361985;
        public static final int activity_parking_zones_map_toolbar = 2131361986;
        public static final int activity_single_vehicle_subtitle = 2131361987;
        public static final int activity_single_vehicle_title = 2131361988;
        public static final int activity_vehicles_subtitle = 2131361989;
        public static final int activity_vehicles_toolbar = 2131361990;
        public static final int add_vehicle_icon = 2131362000;
        public static final int arrow_icon_for_plate_part = 2131362061;
        public static final int arrow_icon_for_stall_part = 2131362062;
        public static final int arrow_icon_only_plate = 2131362063;
        public static final int black_alfa_background = 2131362092;
        public static final int bottom_sheet = 2131362102;
        public static final int bottom_sheet_close_icon = 2131362103;
        public static final int bottom_sheet_container = 2131362104;
        public static final int bottom_sheet_handle = 2131362105;
        public static final int bottom_transparency = 2131362108;
        public static final int buy_parking_bottom_sheet = 2131362175;
        public static final int buy_parking_notices_container = 2131362176;
        public static final int buy_parking_progress_bar = 2131362177;
        public static final int car_icon = 2131362202;
        public static final int center_screen_icon = 2131362244;
        public static final int center_screen_icon_container = 2131362245;
        public static final int center_screen_icon_free_parking_area_label = 2131362246;
        public static final int center_screen_icon_parking_name = 2131362247;
        public static final int cityMap = 2131362277;
        public static final int confirm_end_date_button = 2131362433;
        public static final int confirm_stall_code_btn = 2131362439;
        public static final int containers_container = 2131362459;
        public static final int coupon_alert_download_icon = 2131362480;
        public static final int coupon_alert_text = 2131362481;
        public static final int days_list = 2131362523;
        public static final int delete_vehicle_button = 2131362534;
        public static final int editTextPlaceSearch = 2131362751;
        public static final int end_parking_button = 2131362773;
        public static final int estimated_price_progress_bar = 2131362779;
        public static final int free_parking_zone_item_container = 2131362913;
        public static final int horizontal_line = 2131362969;
        public static final int horizontal_line_for_stall_bottom = 2131362970;
        public static final int horizontal_line_for_stall_top = 2131362971;
        public static final int horizontal_line_for_vehicle_left_bottom = 2131362972;
        public static final int horizontal_line_for_vehicles_bottom = 2131362973;
        public static final int horizontal_line_for_vehicles_left_bottom = 2131362974;
        public static final int horizontal_line_for_vehicles_left_top = 2131362975;
        public static final int horizontal_line_for_vehicles_stall = 2131362976;
        public static final int horizontal_line_for_vehicles_top = 2131362977;
        public static final int hours_list = 2131362979;
        public static final int location_center_button = 2131363240;
        public static final int main_scrollview_container = 2131363253;
        public static final int map_alert_container = 2131363256;
        public static final int map_alert_text = 2131363257;
        public static final int map_center_guideline = 2131363258;
        public static final int minutes_list = 2131363363;
        public static final int name_edit_text = 2131363417;
        public static final int notice_text = 2131363477;
        public static final int park_here_button = 2131363546;
        public static final int parking_countdown = 2131363548;
        public static final int parking_coupon_container = 2131363549;
        public static final int parking_coupon_layout = 2131363550;
        public static final int parking_date_dropdown_container = 2131363551;
        public static final int parking_date_dropdown_text_view = 2131363552;
        public static final int parking_detail_toolbar_title = 2131363553;
        public static final int parking_time_picker_container = 2131363556;
        public static final int parking_time_picker_view = 2131363557;
        public static final int parking_zone_detail_container = 2131363558;
        public static final int parking_zone_detail_park_icon = 2131363559;
        public static final int parking_zone_detail_parking_detail_tv = 2131363560;
        public static final int parking_zone_detail_parking_price_tv = 2131363561;
        public static final int parking_zone_detail_parking_tv = 2131363562;
        public static final int parking_zone_list_item_container = 2131363563;
        public static final int parking_zone_list_item_title = 2131363564;
        public static final int parking_zone_list_item_vendor_info = 2131363565;
        public static final int parking_zone_lists = 2131363566;
        public static final int parking_zone_notices_container = 2131363567;
        public static final int pencil_icon = 2131363598;
        public static final int places_bottom_sheet = 2131363631;
        public static final int places_list = 2131363632;
        public static final int places_list_item_container = 2131363633;
        public static final int places_list_item_icon = 2131363634;
        public static final int places_list_item_subtitle = 2131363635;
        public static final int places_list_item_title = 2131363636;
        public static final int plate_container = 2131363646;
        public static final int plate_edit_text = 2131363647;
        public static final int plate_icon = 2131363648;
        public static final int plate_label_for_plate_part = 2131363649;
        public static final int plate_number_only_plate = 2131363650;
        public static final int plate_number_tv = 2131363651;
        public static final int price_or_loader_container = 2131363695;
        public static final int progress_bar = 2131363731;
        public static final int save_vehicle_button = 2131363830;
        public static final int selection = 2131363908;
        public static final int single_vehicle_container = 2131363963;
        public static final int stall_code_container = 2131363994;
        public static final int stall_code_edit_text = 2131363995;
        public static final int stall_code_for_stall_code_part = 2131363996;
        public static final int stall_code_icon = 2131363997;
        public static final int start_paid_parking_btn = 2131364008;
        public static final int subtitle_container = 2131364057;
        public static final int text = 2131364105;
        public static final int top_transparency = 2131364225;
        public static final int vehicle_icon = 2131364367;
        public static final int vehicle_icon_for_plate_part = 2131364368;
        public static final int vehicle_icon_only_plate = 2131364369;
        public static final int vehicle_name = 2131364370;
        public static final int vehicle_plate_and_stall_code_container = 2131364371;
        public static final int vehicle_plate_container = 2131364372;
        public static final int vehicle_plate_label_only_plate = 2131364373;
        public static final int vehicle_plate_only_container = 2131364374;
        public static final int vehicles_list = 2131364375;
        public static final int dralelia_datetime_selector = 2131364440;

        private id() {}
    }

    public static final class layout {
        public static final int activity_park_detail = 2131558460;
        public static final int activity_parking_zones_map = 2131558461;
        public static final int activity_single_vehicle = 2131558489;
        public static final int activity_vehicles = 2131558498;
        public static final int activty_buy_parking = 2131558500;
        public static final int activty_insert_stall_code = 2131558501;
        public static final int free_parking_zones_item = 2131558717;
        public static final int item_new_vehicle = 2131558742;
        public static final int item_single_vehicle = 2131558752;
        public static final int parking_zone_list_item = 2131558919;
        public static final int places_list_item = 2131558938;
        public static final int single_notice = 2131558972;
        public static final int dralelia_parking_sdk_date_selector = 2131559131;
        public static final int dralelia_parking_sdk_day_selector_item = 2131559132;
        public static final int dralelia_parking_sdk_time_selector_item = 2131559133;

        private layout() {}
    }

    public static final class raw {
        public static final int map_style = 2131886631;

        private raw() {}
    }

    public static final class string {
        public static final int add_vehicle_activity_save_vehicle_text = 2131951743;
        public static final int add_vehicle_activity_subtitle = 2131951744;
        public static final int add_vehicle_activity_title = 2131951745;
        public static final int add_vehicle_activity_vehicle_name_placeholder = 2131951746;
        public static final int add_vehicle_activity_vehicle_plate_placeholder = 2131951747;
        public static final int app_name = 2131951899;
        public static final int arrow_icon_content_description = 2131951913;
        public static final int at = 2131951922;
        public static final int buy_parking_activity_max_park_duration_hours = 2131952085;
        public static final int buy_parking_activity_max_park_duration_minutes = 2131952086;
        public static final int buy_parking_activity_unavailable_vehicle_dialog_message = 2131952087;
        public static final int buy_parking_activity_unavailable_vehicle_dialog_title = 2131952088;
        public static final int buy_parkingstop_vehicle = 2131952089;
        public static final int buy_parkingstop_widget_add_promo_code = 2131952090;
        public static final int buy_parkingstop_widget_payment_dialog_did_not_start_body = 2131952091;
        public static final int buy_parkingstop_widget_payment_dialog_did_not_start_button_text = 2131952092;
        public static final int buy_parkingstop_widget_payment_dialog_did_not_start_title = 2131952093;
        public static final int buy_parkingstop_widget_payment_dialog_payment_failed_body = 2131952094;
        public static final int buy_parkingstop_widget_payment_dialog_payment_failed_button_text = 2131952095;
        public static final int buy_parkingstop_widget_payment_dialog_payment_failed_title = 2131952096;
        public static final int buy_parkingstop_widget_title = 2131952097;
        public static final int car_icon_content_description = 2131952135;
        public static final int confirm_button = 2131952304;
        public static final int dismiss_button = 2131952637;
        public static final int edit_vehicle_activity_delete_vehicle_dialog_confirm = 2131952682;
        public static final int edit_vehicle_activity_delete_vehicle_dialog_text = 2131952683;
        public static final int edit_vehicle_activity_delete_vehicle_dialog_title = 2131952684;
        public static final int edit_vehicle_activity_delete_vehicle_dialog_undo = 2131952685;
        public static final int edit_vehicle_activity_delete_vehicle_text = 2131952686;
        public static final int edit_vehicle_activity_save_vehicle_text = 2131952687;
        public static final int edit_vehicle_activity_subtitle = 2131952688;
        public static final int edit_vehicle_activity_title = 2131952689;
        public static final int find_an_address_hint = 2131952962;
        public static final int free_parking_dialog_message = 2131952993;
        public static final int free_parking_dialog_title = 2131952994;
        public static final int generic_error_dialog_body_message = 2131953016;
        public static final int generic_error_dialog_title = 2131953017;
        public static final int history_group_date_format = 2131953063;
        public static final int ok = 2131953569;
        public static final int ok_follow_button = 2131953570;
        public static final int park_duration_hours = 2131953687;
        public static final int parking_coupon_activity_coupon_url = 2131953689;
        public static final int parking_coupon_alert_message = 2131953690;
        public static final int parking_coupon_alert_message_html = 2131953691;
        public static final int parking_coupon_download_coupon = 2131953692;
        public static final int parking_coupon_instruction_message = 2131953693;
        public static final int parking_coupon_instruction_message_bold = 2131953694;
        public static final int parking_coupon_notice_view_message = 2131953695;
        public static final int parking_coupon_remember_coupon = 2131953696;
        public static final int parking_detail_end_parking_dialog_text = 2131953697;
        public static final int parking_detail_end_parking_dialog_title = 2131953698;
        public static final int parking_zone_free_parking_zone = 2131953699;
        public static final int parking_zone_widget_multiple_parking_zones = 2131953700;
        public static final int parking_zone_widget_no_zone_found_text = 2131953701;
        public static final int parking_zone_widget_title = 2131953702;
        public static final int parkingstop_active_activity_end_parkingstop_text = 2131953703;
        public static final int parkingstop_active_activity_parking_valid_until_date_text = 2131953704;
        public static final int parkingstop_active_activity_parking_valid_until_time_text = 2131953705;
        public static final int parkingstop_active_activity_subtitle = 2131953706;
        public static final int parkingstop_active_activity_title = 2131953707;
        public static final int parkingstop_active_dialog_add_new_text = 2131953708;
        public static final int parkingstop_active_dialog_confirm_add_new = 2131953709;
        public static final int parkingstop_active_dialog_confirm_pick_one = 2131953710;
        public static final int parkingstop_active_dialog_pick_one_text = 2131953711;
        public static final int parkingstop_active_dialog_title = 2131953712;
        public static final int parkingstop_resume_activity_download_receipt_text = 2131953713;
        public static final int parkingstop_resume_activity_from_text = 2131953714;
        public static final int parkingstop_resume_activity_price_per_minute_text = 2131953715;
        public static final int parkingstop_resume_activity_report_a_proble_text = 2131953716;
        public static final int parkingstop_resume_activity_service_id_text = 2131953717;
        public static final int parkingstop_resume_activity_subtitle = 2131953718;
        public static final int parkingstop_resume_activity_title = 2131953719;
        public static final int parkingstop_resume_activity_to_text = 2131953720;
        public static final int pick_parking_number_activity_confirm_text = 2131953788;
        public static final int pick_parking_number_activity_subtitle = 2131953789;
        public static final int pick_parking_number_activity_title = 2131953790;
        public static final int pick_parking_zone_activity_no_user_location_warning = 2131953791;
        public static final int pick_parking_zone_activity_park_here_text = 2131953792;
        public static final int pick_parking_zone_activity_subtitle = 2131953793;
        public static final int pick_parking_zone_activity_title = 2131953794;
        public static final int picktime_custom = 2131953795;
        public static final int picktime_day = 2131953796;
        public static final int picktime_hour = 2131953797;
        public static final int picktime_today = 2131953798;
        public static final int picktime_today_button = 2131953799;
        public static final int picktime_tomorrow = 2131953800;
        public static final int picktime_tomorrow_button = 2131953801;
        public static final int save_vehicle_error_dialog_confirm = 2131954111;
        public static final int save_vehicle_error_dialog_text = 2131954112;
        public static final int save_vehicle_error_dialog_title = 2131954113;
        public static final int search_address_input_field_label = 2131954121;
        public static final int set_parking_duration_activity_confirm_parkingstop_text = 2131954182;
        public static final int set_parking_duration_activity_hours_text = 2131954183;
        public static final int set_parking_duration_activity_pick_a_vehicle_text = 2131954184;
        public static final int set_parking_duration_activity_price_per_minute_text = 2131954185;
        public static final int set_parking_duration_activity_start_parkingstop_text = 2131954186;
        public static final int set_parking_duration_activity_title = 2131954187;
        public static final int set_parking_duration_activity_zone_text = 2131954188;
        public static final int set_parking_duration_date_text = 2131954189;
        public static final int set_parking_duration_max_duration_warning_text = 2131954190;
        public static final int set_parking_duration_widget_inner_text = 2131954191;
        public static final int stall_code = 2131954369;
        public static final int stall_code_hint = 2131954370;
        public static final int user_vehicle_activity_active_parking = 2131955414;
        public static final int user_vehicle_activity_add_vehicle_text = 2131955415;
        public static final int user_vehicle_activity_subtitle_with_empty_list = 2131955416;
        public static final int user_vehicle_activity_subtitle_with_full_list = 2131955417;
        public static final int user_vehicle_activity_title = 2131955418;
        public static final int vehicle_plate = 2131955452;

        private string() {}
    }

    public static final class style {
        public static final int MyThemeOverlay_Toolbar = 2132017753;
        public static final int Theme_DraleLiaSdk = 2132018212;
        public static final int Theme_DraleLiaSdkDemoApp = 2132018213;
        public static final int DraleLia_Button_Dark = 2132018389;
        public static final int DraleLia_Button_Invisible = 2132018390;
        public static final int DraleLia_TextView = 2132018391;
        public static final int price_text = 2132018790;
        public static final int dralelia_edit_text_search = 2132018797;
        public static final int dralelia_edit_text_stall_code_input = 2132018798;
        public static final int dralelia_edit_text_standard = 2132018799;
        public static final int dralelia_parking_sdk_toolbar_text = 2132018800;

        private style() {}
    }

    public static final class styleable {
        public static final int[] ParkingTimePickerCountdown = {
            2130969035, 2130969036, 2130969037, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969042
        };
        /**  Defines the color of the inner circle.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:countdown_inner_circle_color
        */
        public static final int ParkingTimePickerCountdown_countdown_inner_circle_color = 0;
        /**  The input style of the countdown label.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:countdown_label
        */
        public static final int ParkingTimePickerCountdown_countdown_label = 1;
        /**  The input to display a description of time to park.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:countdown_park_end_text
        */
        public static final int ParkingTimePickerCountdown_countdown_park_end_text = 2;
        /**  Defines the color of the background progress.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:countdown_progress_background_color
        */
        public static final int ParkingTimePickerCountdown_countdown_progress_background_color = 3;
        /**  Defines the color of the progress.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:countdown_progress_color
        */
        public static final int ParkingTimePickerCountdown_countdown_progress_color = 4;
        /**  Defines the color of the progress overlap.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:countdown_progress_overlap_color
        */
        public static final int ParkingTimePickerCountdown_countdown_progress_overlap_color = 5;
        /**
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:countdown_typeface_bold
        */
        public static final int ParkingTimePickerCountdown_countdown_typeface_bold = 6;
        /**  The input style of the countdown value.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:countdown_value
        */
        public static final int ParkingTimePickerCountdown_countdown_value = 7;
        public static final int[] ParkingTimePickerView = {
            2130969432, 2130969887, 2130969888, 2130969889,
            2130969939, 2130969940, 2130969941, 2130970012,
            2130970013, 2130970014, 2130970351, 2130970352
        };
        /**  Defines the color of the inner circle.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:inner_circle_color
        */
        public static final int ParkingTimePickerView_inner_circle_color = 0;
        /**  The input style of the countdown label.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:park_duration_label
        */
        public static final int ParkingTimePickerView_park_duration_label = 1;
        /**  The input style of the countdown value.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:park_duration_value
        */
        public static final int ParkingTimePickerView_park_duration_value = 2;
        /**  The input to display a description of time to park.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:park_end_text
        */
        public static final int ParkingTimePickerView_park_end_text = 3;
        /**  Defines the color of the background progress.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:progress_background_color
        */
        public static final int ParkingTimePickerView_progress_background_color = 4;
        /**  Defines the color of the progress.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:progress_color
        */
        public static final int ParkingTimePickerView_progress_color = 5;
        /**  Defines the color of the progress overlap.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:progress_overlap_color
        */
        public static final int ParkingTimePickerView_progress_overlap_color = 6;
        /**  Add attributes for select the progress setting angle, center x and center y.
         <p/>
 set_angle - sets custom progress angle of donut.<br/>
 set_center_x - sets custom x coordinate of donut center.<br/>
 set_center_y - sets custom y coordinate of donut center.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:set_angle
        */
        public static final int ParkingTimePickerView_set_angle = 7;
        /**  Sets custom x coordinate of the center of the view in pixels
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:set_center_x
        */
        public static final int ParkingTimePickerView_set_center_x = 8;
        /**  Sets custom y coordinate of the center of the view in pixels
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:set_center_y
        */
        public static final int ParkingTimePickerView_set_center_y = 9;
        /**  Sets custom font settings
 <p/>
 typeface_regular - sets font settings.<br/>
 typeface_bold - sets custom font settings for bold type.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:typeface_bold
        */
        public static final int ParkingTimePickerView_typeface_bold = 10;
        /**
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:typeface_regular
        */
        public static final int ParkingTimePickerView_typeface_regular = 11;
        public static final int[] DraleliaParkingSdkDateSelector = {
            16842904, 2130969770, 2130970008
        };
        /**  From Android: useful to get value of android:textColor
         <p/>
 Sets custom text color for displaying inner values of DateSelector.
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name android:textColor
        */
        public static final int DraleliaParkingSdkDateSelector_android_textColor = 0;
        /**  Sets the value of the minute scrolling - when this value is reached, the hour
 scrolls another step forward
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:minutesStep
        */
        public static final int DraleliaParkingSdkDateSelector_minutesStep = 1;
        /**
         


            May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:][type:]name".

            @attr name  it.talvelix.parkingstop:selectionColor
        */
        public static final int DraleliaParkingSdkDateSelector_selectionColor = 2;

        private styleable() {}
    }
}
