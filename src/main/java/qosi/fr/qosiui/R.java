package qosi.fr.qosiui;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int arcMaxCompletion = 0x7f040043;
        public static int backArcColor = 0x7f040054;
        public static int backlineWidth = 0x7f040061;
        public static int bottomMargin = 0x7f04008c;
        public static int color = 0x7f040111;
        public static int completeColor = 0x7f040151;
        public static int frontArcStartColor = 0x7f040241;
        public static int frontPointRadius = 0x7f040242;
        public static int frontlineWidth = 0x7f040243;
        public static int iconColor = 0x7f04026d;
        public static int iconRadius = 0x7f040271;
        public static int labelColor = 0x7f0402b7;
        public static int labelMargin = 0x7f0402b8;
        public static int labelTextSize = 0x7f0402ba;
        public static int lineWidth = 0x7f040312;
        public static int mPrimaryColor = 0x7f040328;
        public static int mPrimaryColorAccent = 0x7f040329;
        public static int mPrimaryColorDark = 0x7f04032a;
        public static int margin = 0x7f04032e;
        public static int maxValue = 0x7f04036a;
        public static int previousCompleteColor = 0x7f0403fd;
        public static int remainingColor = 0x7f040415;
        public static int startAngle = 0x7f04047c;
        public static int stepCircleRadius = 0x7f040492;
        public static int stepCount = 0x7f040493;
        public static int stepLineWidth = 0x7f040494;
        public static int stepWidth = 0x7f040495;
        public static int textColor = 0x7f0404ff;
        public static int timelineLabelTextSize = 0x7f040531;
        public static int visibleTimeWindow = 0x7f040586;
    }

    public static final class color {
        private color() {}

        public static int app_background_color = 0x7f06001d;
        public static int black = 0x7f060022;
        public static int bottom_navigation_bg = 0x7f060026;
        public static int colorAccent = 0x7f06003c;
        public static int colorAccentBlue = 0x7f06003d;
        public static int colorAccentBlueGrey = 0x7f06003e;
        public static int colorAccentGreen = 0x7f06003f;
        public static int colorAccentOrange = 0x7f060040;
        public static int colorPrimary = 0x7f060041;
        public static int colorPrimaryBlue = 0x7f060042;
        public static int colorPrimaryBlueGrey = 0x7f060043;
        public static int colorPrimaryDark = 0x7f060044;
        public static int colorPrimaryDarkBlue = 0x7f060045;
        public static int colorPrimaryDarkBlueGrey = 0x7f060046;
        public static int colorPrimaryDarkGreen = 0x7f060047;
        public static int colorPrimaryDarkOrange = 0x7f060048;
        public static int colorPrimaryGreen = 0x7f060049;
        public static int colorPrimaryOrange = 0x7f06004a;
        public static int dark_grey = 0x7f06005a;
        public static int debug_green = 0x7f06005b;
        public static int light_grey = 0x7f06009b;
        public static int q_green = 0x7f06033b;
        public static int red_color = 0x7f06033d;
        public static int red_color_pressed = 0x7f06033e;
        public static int transparent = 0x7f06034f;
        public static int transparent_20percent_white = 0x7f060350;
        public static int transparent_50percent = 0x7f060351;
        public static int transparent_80percent = 0x7f060352;
        public static int white = 0x7f060353;
    }

    public static final class dimen {
        private dimen() {}

        public static int big_margin = 0x7f07034b;
        public static int big_text_size = 0x7f07034d;
        public static int bitrate_jauge_bottom_margin = 0x7f07034e;
        public static int bitrate_jauge_front_point_radius = 0x7f07034f;
        public static int bitrate_jauge_line_width = 0x7f070350;
        public static int bitrate_jauge_margin = 0x7f070351;
        public static int bitrate_jauge_top_margin = 0x7f070352;
        public static int bottom_bar_height = 0x7f070353;
        public static int duration_button_margin = 0x7f070399;
        public static int duration_button_text_size = 0x7f07039a;
        public static int duration_button_width = 0x7f07039b;
        public static int little_margin = 0x7f0703d0;
        public static int little_text_size = 0x7f0703d1;
        public static int map_height = 0x7f070556;
        public static int medium_bee_size = 0x7f07057e;
        public static int medium_margin = 0x7f070580;
        public static int medium_text_size = 0x7f070581;
        public static int radio_button_conner_radius = 0x7f070662;
        public static int radio_button_stroke_border = 0x7f070663;
        public static int subtitle_view_height = 0x7f070671;
        public static int timeline_icon_radius = 0x7f070679;
        public static int timeline_label_size = 0x7f07067a;
        public static int very_little_margin = 0x7f070683;
        public static int very_little_text_size = 0x7f070684;
    }

    public static final class drawable {
        private drawable() {}

        public static int action_dl_icon = 0x7f080077;
        public static int action_latency_icon = 0x7f080078;
        public static int action_msg_icon = 0x7f080079;
        public static int action_ul_icon = 0x7f08007a;
        public static int details_dl_icon = 0x7f0800b0;
        public static int details_ul_icon = 0x7f0800b1;
        public static int details_web_icon = 0x7f0800b2;
        public static int details_youtube_icon = 0x7f0800b3;
        public static int disclosure_down = 0x7f0800b5;
        public static int disclosure_up_red = 0x7f0800b8;
        public static int emoji_neutral = 0x7f0800ba;
        public static int emoji_sad = 0x7f0800bb;
        public static int emoji_smile = 0x7f0800bc;
        public static int graphical_perf_left_side = 0x7f080113;
        public static int graphical_perf_right_side = 0x7f080114;
        public static int relative_perf_background = 0x7f08018e;
        public static int results_global_icon = 0x7f08018f;
        public static int results_transert_icon = 0x7f080190;
        public static int share_button = 0x7f080199;
        public static int tab_activity = 0x7f08019a;
        public static int tab_barometer = 0x7f08019e;
        public static int tab_fleet = 0x7f08019f;
        public static int tab_profile = 0x7f0801a1;
        public static int tab_test = 0x7f0801a2;
        public static int techno_2g_icon = 0x7f0801a4;
        public static int techno_3g_icon = 0x7f0801a5;
        public static int techno_4g_icon = 0x7f0801a6;
        public static int techno_5g_icon = 0x7f0801a7;
        public static int techno_wifi_icon = 0x7f0801a8;
        public static int usage_car = 0x7f0801b8;
        public static int usage_indoor = 0x7f0801b9;
        public static int usage_outdoor = 0x7f0801ba;
        public static int usage_train = 0x7f0801bb;
    }

    public static final class id {
        private id() {}

        public static int left_guideline = 0x7f0a01dd;
        public static int negative_percentage_textview = 0x7f0a023e;
        public static int negative_percentage_view = 0x7f0a023f;
        public static int positive_percentage_textview = 0x7f0a027c;
        public static int positive_percentage_view = 0x7f0a027d;
        public static int right_guideline = 0x7f0a029a;
        public static int root_view = 0x7f0a02b8;
        public static int vertical_separator = 0x7f0a038b;
    }

    public static final class layout {
        private layout() {}

        public static int graphical_relative_perf_layout = 0x7f0d005f;
    }

    public static final class string {
        private string() {}

        public static int QosiUI_Common_Alert_Ok = 0x7f130019;
        public static int QosiUI_Common_Alert_Retry = 0x7f13001a;
        public static int QosiUI_Common_Error = 0x7f13001b;
        public static int QosiUI_History_List_Date = 0x7f13001c;
        public static int QosiUI_History_List_Download = 0x7f13001d;
        public static int QosiUI_History_List_Score = 0x7f13001e;
        public static int QosiUI_History_List_Techno = 0x7f13001f;
        public static int QosiUI_History_List_Upload = 0x7f130020;
        public static int QosiUI_Home_DriveTest = 0x7f130021;
        public static int QosiUI_Home_DriveTest_NoLimit = 0x7f130022;
        public static int QosiUI_Home_DriveTest_TestCount = 0x7f130023;
        public static int QosiUI_Home_DriveTest_TestDelay = 0x7f130024;
        public static int QosiUI_Home_DriveTest_TimeLimit = 0x7f130025;
        public static int QosiUI_Home_DriveTest_TrafficLimit = 0x7f130026;
        public static int QosiUI_Home_FullTest = 0x7f130027;
        public static int QosiUI_Home_Scenario = 0x7f130028;
        public static int QosiUI_Home_SpeedTest = 0x7f130029;
        public static int QosiUI_LocationAuthorization_Message = 0x7f13002a;
        public static int QosiUI_LocationAuthorization_Title = 0x7f13002b;
        public static int QosiUI_Monitoring_Action_Restart = 0x7f13002c;
        public static int QosiUI_Monitoring_Action_Start = 0x7f13002d;
        public static int QosiUI_Monitoring_Action_Stop = 0x7f13002e;
        public static int QosiUI_Monitoring_DurationLabel_1day = 0x7f130034;
        public static int QosiUI_Monitoring_DurationLabel_1month = 0x7f130035;
        public static int QosiUI_Monitoring_DurationLabel_1week = 0x7f130036;
        public static int QosiUI_Monitoring_DurationLabel_1year = 0x7f130037;
        public static int QosiUI_Monitoring_DurationLabel_always = 0x7f130038;
        public static int QosiUI_Monitoring_Duration_1day = 0x7f13002f;
        public static int QosiUI_Monitoring_Duration_1month = 0x7f130030;
        public static int QosiUI_Monitoring_Duration_1week = 0x7f130031;
        public static int QosiUI_Monitoring_Duration_1year = 0x7f130032;
        public static int QosiUI_Monitoring_Duration_always = 0x7f130033;
        public static int QosiUI_Monitoring_Error_CannotStart = 0x7f130039;
        public static int QosiUI_Monitoring_Error_PermissionDenied = 0x7f13003a;
        public static int QosiUI_Monitoring_Explanation = 0x7f13003b;
        public static int QosiUI_Monitoring_Plot_CellTypeDistribution = 0x7f13003c;
        public static int QosiUI_Monitoring_Plot_DataConsumption = 0x7f13003d;
        public static int QosiUI_Monitoring_Plot_NetworkFamilyDistribution = 0x7f13003e;
        public static int QosiUI_Monitoring_Status_ActiveSince = 0x7f13003f;
        public static int QosiUI_Monitoring_Status_ActiveSinceStopOn = 0x7f130040;
        public static int QosiUI_Monitoring_Status_ActivedNowStopped = 0x7f130041;
        public static int QosiUI_Monitoring_Status_ActivedStopped = 0x7f130042;
        public static int QosiUI_Monitoring_Status_NotActived = 0x7f130043;
        public static int QosiUI_Monitoring_Title = 0x7f130044;
        public static int QosiUI_Results_Accuracy = 0x7f130045;
        public static int QosiUI_Results_Apn = 0x7f130046;
        public static int QosiUI_Results_ConsumedData = 0x7f130047;
        public static int QosiUI_Results_Explanations_Download_Bandwith = 0x7f130048;
        public static int QosiUI_Results_Explanations_Download_Timing = 0x7f130049;
        public static int QosiUI_Results_Explanations_Stream_Average = 0x7f13004a;
        public static int QosiUI_Results_Explanations_Stream_Bad = 0x7f13004b;
        public static int QosiUI_Results_Explanations_Stream_Best = 0x7f13004c;
        public static int QosiUI_Results_Explanations_Upload_Bandwith = 0x7f13004d;
        public static int QosiUI_Results_Explanations_Upload_Timing = 0x7f13004e;
        public static int QosiUI_Results_Explanations_Web_Average = 0x7f13004f;
        public static int QosiUI_Results_Explanations_Web_Bad = 0x7f130050;
        public static int QosiUI_Results_Explanations_Web_Best = 0x7f130051;
        public static int QosiUI_Results_Feeling_Download = 0x7f130052;
        public static int QosiUI_Results_Feeling_Stream_DidNotPlay = 0x7f130053;
        public static int QosiUI_Results_Feeling_Stream_DidNotPlayEntirely = 0x7f130055;
        public static int QosiUI_Results_Feeling_Stream_DidNotPlayEntirely_UFC = 0x7f130056;
        public static int QosiUI_Results_Feeling_Stream_DidNotPlay_UFC = 0x7f130054;
        public static int QosiUI_Results_Feeling_Stream_Initialized = 0x7f130057;
        public static int QosiUI_Results_Feeling_Stream_Lags = 0x7f130058;
        public static int QosiUI_Results_Feeling_Stream_Lags_UFC = 0x7f130059;
        public static int QosiUI_Results_Feeling_Stream_NoProblem = 0x7f13005a;
        public static int QosiUI_Results_Feeling_Stream_NoProblem_UFC = 0x7f13005b;
        public static int QosiUI_Results_Feeling_Upload = 0x7f13005c;
        public static int QosiUI_Results_Feeling_Web_AverageTime = 0x7f13005d;
        public static int QosiUI_Results_Feeling_Web_NoneLoaded = 0x7f13005e;
        public static int QosiUI_Results_FileType = 0x7f13005f;
        public static int QosiUI_Results_Global = 0x7f130060;
        public static int QosiUI_Results_Kmps = 0x7f130061;
        public static int QosiUI_Results_Lags = 0x7f130062;
        public static int QosiUI_Results_Latency = 0x7f130063;
        public static int QosiUI_Results_Latitude = 0x7f130064;
        public static int QosiUI_Results_Level_Explanation_Bad = 0x7f130065;
        public static int QosiUI_Results_Level_Explanation_Best = 0x7f130066;
        public static int QosiUI_Results_Level_Explanation_Error = 0x7f130067;
        public static int QosiUI_Results_Level_Explanation_Med = 0x7f130068;
        public static int QosiUI_Results_Level_Scope_Country = 0x7f130069;
        public static int QosiUI_Results_Level_Scope_Region = 0x7f13006a;
        public static int QosiUI_Results_Longitude = 0x7f13006b;
        public static int QosiUI_Results_Mo = 0x7f13006c;
        public static int QosiUI_Results_Points = 0x7f13006d;
        public static int QosiUI_Results_Quality = 0x7f13006e;
        public static int QosiUI_Results_Server = 0x7f13006f;
        public static int QosiUI_Results_Share_Message = 0x7f130070;
        public static int QosiUI_Results_Share_Points = 0x7f130071;
        public static int QosiUI_Results_Speed = 0x7f130072;
        public static int QosiUI_Results_Ssid = 0x7f130073;
        public static int QosiUI_Results_Streaming = 0x7f130074;
        public static int QosiUI_Results_StreamingDelay = 0x7f130075;
        public static int QosiUI_Results_StreamingInitialisationDelay = 0x7f130076;
        public static int QosiUI_Results_TransferTest = 0x7f130077;
        public static int QosiUI_Results_Web = 0x7f130078;
        public static int QosiUI_Test_ConfirmAbortion_Message = 0x7f130079;
        public static int QosiUI_Test_ConfirmAbortion_No = 0x7f13007a;
        public static int QosiUI_Test_ConfirmAbortion_Title = 0x7f13007b;
        public static int QosiUI_Test_ConfirmAbortion_Yes = 0x7f13007c;
        public static int QosiUI_Test_ErrorAlert_Message = 0x7f13007d;
        public static int QosiUI_Test_ErrorAlert_Title = 0x7f13007e;
        public static int QosiUI_Test_Prompt_Title = 0x7f13007f;
        public static int QosiUI_Test_StartButton_Title = 0x7f130080;
        public static int QosiUI_Test_State_Initializing = 0x7f130081;
        public static int QosiUI_Test_State_Waiting = 0x7f130082;
        public static int QosiUI_Test_TimeSpent = 0x7f130083;
        public static int QosiUi_Results_Explanations_Compared = 0x7f130084;
        public static int app_name = 0x7f1300af;
    }

    public static final class styleable {
        private styleable() {}

        /**
         * Attributes of QSBitrateView.
         */
        public static int[] QSBitrateView = {
            0x7f04008c, 0x7f040111, 0x7f040242, 0x7f040312, 0x7f04032e, 0x7f04036a, 0x7f040586
        };
        public static int QSBitrateView_bottomMargin = 0;
        public static int QSBitrateView_color = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#frontPointRadius}
         * attribute's value can be found in the {@link #QSBitrateView} array.
         */
        public static int QSBitrateView_frontPointRadius = 2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#lineWidth}
         * attribute's value can be found in the {@link #QSBitrateView} array.
         */
        public static int QSBitrateView_lineWidth = 3;
        /**
         * <p>This symbol is the offset where the {@link R.attr#margin}
         * attribute's value can be found in the {@link #QSBitrateView} array.
         */
        public static int QSBitrateView_margin = 4;
        /**
         * <p>This symbol is the offset where the {@link R.attr#maxValue}
         * attribute's value can be found in the {@link #QSBitrateView} array.
         */
        public static int QSBitrateView_maxValue = 5;
        /**
         * <p>This symbol is the offset where the {@link R.attr#visibleTimeWindow}
         * attribute's value can be found in the {@link #QSBitrateView} array.
         */
        public static int QSBitrateView_visibleTimeWindow = 6;
        /**
         * Attributes of QSRadialBitrateView.
         */
        public static int[] QSRadialBitrateView = {
            0x7f040043, 0x7f040054, 0x7f040061, 0x7f040241, 0x7f040243, 0x7f0402b7, 0x7f0402b8, 0x7f0402ba, 0x7f04047c
        };
        public static int QSRadialBitrateView_arcMaxCompletion = 0;
        public static int QSRadialBitrateView_backArcColor = 1;
        public static int QSRadialBitrateView_backlineWidth = 2;
        public static int QSRadialBitrateView_frontArcStartColor = 3;
        public static int QSRadialBitrateView_frontlineWidth = 4;
        public static int QSRadialBitrateView_labelColor = 5;
        public static int QSRadialBitrateView_labelMargin = 6;
        public static int QSRadialBitrateView_labelTextSize = 7;
        public static int QSRadialBitrateView_startAngle = 8;
        /**
         * Attributes of QSScenarioTimelineView.
         */
        public static int[] QSScenarioTimelineView = {
            0x7f040151, 0x7f04026d, 0x7f040271, 0x7f0403fd, 0x7f040415, 0x7f040492, 0x7f040493, 0x7f040494, 0x7f040495, 0x7f0404ff, 0x7f040531
        };
        public static int QSScenarioTimelineView_completeColor = 0;
        public static int QSScenarioTimelineView_iconColor = 1;
        public static int QSScenarioTimelineView_iconRadius = 2;
        public static int QSScenarioTimelineView_previousCompleteColor = 3;
        public static int QSScenarioTimelineView_remainingColor = 4;
        public static int QSScenarioTimelineView_stepCircleRadius = 5;
        public static int QSScenarioTimelineView_stepCount = 6;
        public static int QSScenarioTimelineView_stepLineWidth = 7;
        public static int QSScenarioTimelineView_stepWidth = 8;
        public static int QSScenarioTimelineView_textColor = 9;
        public static int QSScenarioTimelineView_timelineLabelTextSize = 10;
    }
}
