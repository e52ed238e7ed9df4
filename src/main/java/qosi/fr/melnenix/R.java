package qosi.fr.melnenix;

public final class R {
    private R() {}

    public static final class bool {
        private bool() {}

        public static int use_in_call_service_unused = 0x7f050007;
    }

    public static final class color {
        private color() {}

        public static int button_gray_dark = 0x7f060032;
        public static int gray_dark = 0x7f060093;
        public static int gray_light = 0x7f060094;
        public static int item_inactive = 0x7f060099;
    }

    public static final class drawable {
        private drawable() {}

        public static int activity_call_background_radial_gradient = 0x7f08007b;
        public static int button_rounded_gray_dark_selector = 0x7f080094;
        public static int header = 0x7f080115;
        public static int ic_end_of_call = 0x7f080121;
        public static int ic_monitoring = 0x7f080129;
        public static int ic_no_sound = 0x7f08012e;
        public static int logo_call = 0x7f08013d;
        public static int vd_call_hang_up = 0x7f0801bd;
        public static int vd_call_pick_up = 0x7f0801be;
    }

    public static final class id {
        private id() {}

        public static int activity_call_button_hangup = 0x7f0a0048;
        public static int activity_call_button_pickup = 0x7f0a0049;
        public static int activity_call_phone_number = 0x7f0a004a;
    }

    public static final class layout {
        private layout() {}

        public static int activity_call = 0x7f0d001d;
        public static int fragment_m = 0x7f0d0057;
    }

    public static final class raw {
        private raw() {}

        public static int mozark = 0x7f120002;
    }

    public static final class string {
        private string() {}

        public static int QosiFmk_ActionType_Short_Download = 0x7f130001;
        public static int QosiFmk_ActionType_Short_Latency = 0x7f130002;
        public static int QosiFmk_ActionType_Short_Stream = 0x7f130003;
        public static int QosiFmk_ActionType_Short_Upload = 0x7f130004;
        public static int QosiFmk_ActionType_Short_Wait = 0x7f130005;
        public static int QosiFmk_ActionType_Short_Web = 0x7f130006;
        public static int QosiFmk_BitrateUnit_bps = 0x7f130007;
        public static int QosiFmk_BitrateUnit_kbps = 0x7f130008;
        public static int QosiFmk_BitrateUnit_kops = 0x7f130009;
        public static int QosiFmk_BitrateUnit_mbps = 0x7f13000a;
        public static int QosiFmk_BitrateUnit_mops = 0x7f13000b;
        public static int QosiFmk_BitrateUnit_ms = 0x7f13000c;
        public static int QosiFmk_BitrateUnit_ops = 0x7f13000d;
        public static int QosiFmk_LocationType_adsl = 0x7f13000e;
        public static int QosiFmk_LocationType_car = 0x7f13000f;
        public static int QosiFmk_LocationType_fiber = 0x7f130010;
        public static int QosiFmk_LocationType_indoor = 0x7f130011;
        public static int QosiFmk_LocationType_metro = 0x7f130012;
        public static int QosiFmk_LocationType_others = 0x7f130013;
        public static int QosiFmk_LocationType_outdoor = 0x7f130014;
        public static int QosiFmk_LocationType_repeated = 0x7f130015;
        public static int QosiFmk_LocationType_rtc = 0x7f130016;
        public static int QosiFmk_LocationType_train = 0x7f130017;
        public static int QosiFmk_LocationType_unspecified = 0x7f130018;
        public static int activity_call_hang_up = 0x7f1300a8;
        public static int activity_call_outgoing_call_label = 0x7f1300a9;
        public static int activity_call_pick_up = 0x7f1300aa;
        public static int api_key = 0x7f1300ae;
        public static int app_name = 0x7f1300af;
        public static int background_testing_notif_message = 0x7f1300b7;
        public static int cancel_text = 0x7f1300ca;
        public static int content_description_icon = 0x7f1300f1;
        public static int content_description_logo_arcep = 0x7f1300f3;
        public static int content_description_separator = 0x7f1300f4;
        public static int continue_text = 0x7f1300f5;
        public static int failure = 0x7f130160;
        public static int incident_address = 0x7f130178;
        public static int incident_apn = 0x7f130179;
        public static int incident_app_version = 0x7f13017a;
        public static int incident_cid = 0x7f13017b;
        public static int incident_commentaire = 0x7f13017c;
        public static int incident_country = 0x7f13017d;
        public static int incident_date = 0x7f13017e;
        public static int incident_delayed = 0x7f13017f;
        public static int incident_external_ip = 0x7f130180;
        public static int incident_id = 0x7f130181;
        public static int incident_ispip = 0x7f130182;
        public static int incident_lac = 0x7f130183;
        public static int incident_latitude = 0x7f130184;
        public static int incident_locationType = 0x7f130185;
        public static int incident_longitude = 0x7f130186;
        public static int incident_network_techno = 0x7f130187;
        public static int incident_network_type = 0x7f130188;
        public static int incident_sent_date = 0x7f130189;
        public static int incident_simCountryCode = 0x7f13018a;
        public static int incident_simImsi = 0x7f13018b;
        public static int incident_simMccMnc = 0x7f13018c;
        public static int incident_simProvider = 0x7f13018d;
        public static int notification_error_ssl_cert_invalid = 0x7f13021b;
        public static int qosi_auth_publickey = 0x7f13023a;
        public static int qosi_auth_signature = 0x7f13023b;
        public static int qosi_auth_token = 0x7f13023c;
        public static int record_ongoing = 0x7f130242;
        public static int record_service_file_error = 0x7f130243;
        public static int record_service_recording_error = 0x7f130244;
        public static int record_service_recording_finished = 0x7f130245;
        public static int success = 0x7f130263;
        public static int successfully_posted_post = 0x7f130264;
        public static int token = 0x7f13028b;
        public static int unable_to_get_current_location_info = 0x7f130291;
        public static int waitingAutoLaunch_text = 0x7f1302a0;
        public static int waiting_text = 0x7f1302a1;
        public static int warning_problem_gps_provider_message = 0x7f1302a2;
        public static int warning_problem_service_state_message = 0x7f1302a3;
    }

    public static final class style {
        private style() {}

        public static int Call = 0x7f14012b;
    }
}
