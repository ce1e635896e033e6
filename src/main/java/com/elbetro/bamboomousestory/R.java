package com.elbetro.bamboomousestory;

public final class R {
    public static final class xml {
        public static final int adp_file_path=0x7f080000;
        public static final int config=0x7f080001;
    }
    public static final class string {
        public static final int activity_name=0x7f070000;
        public static final int app_name=0x7f070001;
        public static final int launcher_name=0x7f070002;
        public static final int message_permission_detail=0x7f070003;
        public static final int mobvista_reward_appdesc=0x7f070004;
        public static final int mobvista_reward_apptitle=0x7f070005;
        public static final int mobvista_reward_clickable_cta_btntext=0x7f070006;
        public static final int mobvista_reward_endcard_ad=0x7f070007;
        public static final int mobvista_reward_endcard_vast_notice=0x7f070008;
        public static final int mobvista_reward_install=0x7f070009;
    }
    public static final class mipmap {
        public static final int icon=0x7f060000;
        public static final int splash=0x7f060001;
        public static final int splash_sec=0x7f060002;
    }
    public static final class layout  {
        public static final int mobvista_interstitial_activity=0x7f050000;
        public static final int mobvista_playercommon_player_view=0x7f050001;
        public static final int mobvista_reward_activity_video_templete=0x7f050002;
        public static final int mobvista_reward_clickable_cta=0x7f050003;
        public static final int mobvista_reward_endcard_h5=0x7f050004;
        public static final int mobvista_reward_endcard_native_hor=0x7f050005;
        public static final int mobvista_reward_endcard_native_land=0x7f050006;
        public static final int mobvista_reward_endcard_vast=0x7f050007;
        public static final int mobvista_reward_videoview_item=0x7f050008;
    }
    public static final class id  {
        public static final int mobvista_interstitial_iv_close=0x7f040000;
        public static final int mobvista_interstitial_pb=0x7f040001;
        public static final int mobvista_interstitial_rl_close=0x7f040002;
        public static final int mobvista_interstitial_wv=0x7f040003;
        public static final int mobvista_iv_adbanner=0x7f040004;
        public static final int mobvista_iv_appicon=0x7f040005;
        public static final int mobvista_iv_close=0x7f040006;
        public static final int mobvista_iv_hottag=0x7f040007;
        public static final int mobvista_iv_icon=0x7f040008;
        public static final int mobvista_iv_iconbg=0x7f040009;
        public static final int mobvista_iv_vastclose=0x7f04000a;
        public static final int mobvista_iv_vastok=0x7f04000b;
        public static final int mobvista_ll_bottomlayout=0x7f04000c;
        public static final int mobvista_playercommon_ll_loading=0x7f04000d;
        public static final int mobvista_playercommon_ll_sur_container=0x7f04000e;
        public static final int mobvista_playercommon_rl_root=0x7f04000f;
        public static final int mobvista_rl_bodycontainer=0x7f040010;
        public static final int mobvista_rl_bottomcontainer=0x7f040011;
        public static final int mobvista_rl_content=0x7f040012;
        public static final int mobvista_rl_playing_close=0x7f040013;
        public static final int mobvista_rl_topcontainer=0x7f040014;
        public static final int mobvista_sound_switch=0x7f040015;
        public static final int mobvista_sv_starlevel=0x7f040016;
        public static final int mobvista_tv_adtag=0x7f040017;
        public static final int mobvista_tv_appdesc=0x7f040018;
        public static final int mobvista_tv_apptitle=0x7f040019;
        public static final int mobvista_tv_cta=0x7f04001a;
        public static final int mobvista_tv_desc=0x7f04001b;
        public static final int mobvista_tv_install=0x7f04001c;
        public static final int mobvista_tv_sound=0x7f04001d;
        public static final int mobvista_tv_vasttag=0x7f04001e;
        public static final int mobvista_tv_vasttitle=0x7f04001f;
        public static final int mobvista_vfpv=0x7f040020;
        public static final int mobvista_video_templete_container=0x7f040021;
        public static final int mobvista_video_templete_progressbar=0x7f040022;
        public static final int mobvista_video_templete_videoview=0x7f040023;
        public static final int mobvista_video_templete_webview_parent=0x7f040024;
        public static final int mobvista_view_bottomline=0x7f040025;
        public static final int mobvista_view_shadow=0x7f040026;
        public static final int mobvista_viewgroup_ctaroot=0x7f040027;
        public static final int mobvista_windwv_close=0x7f040028;
        public static final int mobvista_windwv_content=0x7f040029;
        public static final int progressBar=0x7f04002a;
    }
    public static final class drawable {
        public static final int mobvista_cm_backward=0x7f030000;
        public static final int mobvista_cm_backward_disabled=0x7f030001;
        public static final int mobvista_cm_backward_nor=0x7f030002;
        public static final int mobvista_cm_backward_selected=0x7f030003;
        public static final int mobvista_cm_end_animation=0x7f030004;
        public static final int mobvista_cm_exits=0x7f030005;
        public static final int mobvista_cm_exits_nor=0x7f030006;
        public static final int mobvista_cm_exits_selected=0x7f030007;
        public static final int mobvista_cm_forward=0x7f030008;
        public static final int mobvista_cm_forward_disabled=0x7f030009;
        public static final int mobvista_cm_forward_nor=0x7f03000a;
        public static final int mobvista_cm_forward_selected=0x7f03000b;
        public static final int mobvista_cm_head=0x7f03000c;
        public static final int mobvista_cm_highlight=0x7f03000d;
        public static final int mobvista_cm_progress=0x7f03000e;
        public static final int mobvista_cm_refresh=0x7f03000f;
        public static final int mobvista_cm_refresh_nor=0x7f030010;
        public static final int mobvista_cm_refresh_selected=0x7f030011;
        public static final int mobvista_cm_tail=0x7f030012;
        public static final int mobvista_interstitial_close=0x7f030013;
        public static final int mobvista_interstitial_over=0x7f030014;
        public static final int mobvista_native_bg_loading_camera=0x7f030015;
        public static final int mobvista_reward_activity_ad_end_land_des_rl_hot=0x7f030016;
        public static final int mobvista_reward_close=0x7f030017;
        public static final int mobvista_reward_end_close_shape_oval=0x7f030018;
        public static final int mobvista_reward_end_land_shape=0x7f030019;
        public static final int mobvista_reward_end_pager_logo=0x7f03001a;
        public static final int mobvista_reward_end_shape_oval=0x7f03001b;
        public static final int mobvista_reward_shape_end_pager=0x7f03001c;
        public static final int mobvista_reward_shape_progress=0x7f03001d;
        public static final int mobvista_reward_sound_close=0x7f03001e;
        public static final int mobvista_reward_sound_open=0x7f03001f;
        public static final int mobvista_reward_vast_end_close=0x7f030020;
        public static final int mobvista_reward_vast_end_ok=0x7f030021;
        public static final int mobvista_video_common_full_star=0x7f030022;
        public static final int mobvista_video_common_full_while_star=0x7f030023;
        public static final int mobvista_video_common_half_star=0x7f030024;
        public static final int screen=0x7f030025;
    }
    public static final  class color {
        public static final int mobvista_interstitial_black=0x7f020000;
        public static final int mobvista_interstitial_white=0x7f020001;
        public static final int mobvista_reward_black=0x7f020002;
        public static final int mobvista_reward_cta_bg=0x7f020003;
        public static final int mobvista_reward_desc_textcolor=0x7f020004;
        public static final int mobvista_reward_endcard_hor_bg=0x7f020005;
        public static final int mobvista_reward_endcard_land_bg=0x7f020006;
        public static final int mobvista_reward_endcard_line_bg=0x7f020007;
        public static final int mobvista_reward_endcard_vast_bg=0x7f020008;
        public static final int mobvista_reward_minicard_bg=0x7f020009;
        public static final int mobvista_reward_six_black_transparent=0x7f02000a;
        public static final int mobvista_reward_title_textcolor=0x7f02000b;
        public static final int mobvista_reward_white=0x7f02000c;
    }
    public static final class anim {
        public static final int mobvista_reward_activity_open=0x7f010000;
        public static final int mobvista_reward_activity_stay=0x7f010001;
    }
}
