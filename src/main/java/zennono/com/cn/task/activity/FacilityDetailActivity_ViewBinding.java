/*
 * Attaches the views of a facility-detail screen to fields of a FacilityDetailActivity and wires
 * its click handlers, then undoes both on request. The constructor looks up each view by resource
 * id inside a root view and stores it on the activity, failing at once if any id is missing or has
 * the wrong type. Views that get a listener are also kept in this binding's own fields, because
 * several of them (the two back controls and most click areas) have no field on the activity.
 * Every listener is a DebouncingOnClickListener that forwards to the activity's onClick(View) or
 * back(). unbind() clears the activity fields and then detaches and drops every listener; the
 * binding may be unbound once only, and only after the constructor has completed.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.amap.api.maps.TextureMapView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Implements Butter Knife's Unbinder so the owner can release all view references and listeners
 * through a single unbind() call.
 */
public class FacilityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; a null value marks the binding as already cleared,
     * which is what the guard in unbind tests.
     */
    private FacilityDetailActivity target;

    /**
     * These twelve fields keep each view that received a click listener, so unbind can remove the
     * listener even when the activity has no field for that view.
     */
    private View ivNavView;
    private View tvBackView;
    private View ivBackView;
    private View llMoreMessageView;
    private View rlDayToiletLogView;
    private View llCheckDetailView;
    private View rlRenliuView;
    private View tvControlView;
    private View rlKongqiView;
    private View rlPingjiaView;
    private View rlJieneng;
    private View rlCheckMonitorView;

    /**
     * The convenience form searches the whole window by starting at the decor view. The activity's
     * content must therefore already be set, or the required-view lookups below cannot find their
     * ids and fail.
     */
    @UiThread
    public FacilityDetailActivity_ViewBinding(FacilityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FacilityDetailActivity_ViewBinding(final FacilityDetailActivity target, View source) {
        this.target = target;

        // A scratch reference that is reused for every view that also gets a click listener, from
        // iv_nav onward.
        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted text only names the field in that error message, so a broken
        // layout fails at bind time rather than at first use.
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.tvShidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tvShidu'", TextView.class);
        target.tvNh3Ppm = Utils.findRequiredViewAsType(source, R.id.tv_nh3_ppm, "field 'tvNh3Ppm'", TextView.class);
        target.tvH2sPpm = Utils.findRequiredViewAsType(source, R.id.tv_h2s_ppm, "field 'tvH2sPpm'", TextView.class);
        target.tvCo2Ppm = Utils.findRequiredViewAsType(source, R.id.tv_co2_ppm, "field 'tvCo2Ppm'", TextView.class);
        target.tvZwlb = Utils.findRequiredViewAsType(source, R.id.tv_zwlb, "field 'tvZwlb'", TextView.class);
        target.tvZwsj = Utils.findRequiredViewAsType(source, R.id.tv_zwsj, "field 'tvZwsj'", TextView.class);
        target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", TextureMapView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
        target.tv_sbsszc = Utils.findRequiredViewAsType(source, R.id.tv_sbsszc, "field 'tv_sbsszc'", TextView.class);
        target.tv_rzbjzy = Utils.findRequiredViewAsType(source, R.id.tv_rzbjzy, "field 'tv_rzbjzy'", TextView.class);
        target.tv_bxrz = Utils.findRequiredViewAsType(source, R.id.tv_bxrz, "field 'tv_bxrz'", TextView.class);
        target.tv_glbmjc = Utils.findRequiredViewAsType(source, R.id.tv_glbmjc, "field 'tv_glbmjc'", TextView.class);
        target.iv_one = Utils.findRequiredViewAsType(source, R.id.photo_one, "field 'iv_one'", ImageView.class);
        target.iv_two = Utils.findRequiredViewAsType(source, R.id.photo_two, "field 'iv_two'", ImageView.class);
        target.iv_three = Utils.findRequiredViewAsType(source, R.id.photo_three, "field 'iv_three'", ImageView.class);
        target.rl_part_one = Utils.findRequiredViewAsType(source, R.id.rl_part_one, "field 'rl_part_one'", RelativeLayout.class);
        target.ll_rg = Utils.findRequiredViewAsType(source, R.id.ll_rg, "field 'll_rg'", LinearLayout.class);
        target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'll_people'", LinearLayout.class);
        // The three divider views are bound without a type, so they stay plain View and need no
        // cast.
        target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
        target.mChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mChart'", LineChart.class);
        target.rl_part_two = Utils.findRequiredViewAsType(source, R.id.rl_part_two, "field 'rl_part_two'", RelativeLayout.class);
        target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
        target.rl_part_three = Utils.findRequiredViewAsType(source, R.id.rl_part_three, "field 'rl_part_three'", RelativeLayout.class);
        target.view03 = Utils.findRequiredView(source, R.id.view_03, "field 'view03'");
        target.rl_part_four = Utils.findRequiredViewAsType(source, R.id.rl_part_four, "field 'rl_part_four'", RelativeLayout.class);
        target.iv_arr_renliu = Utils.findRequiredViewAsType(source, R.id.iv_arr_renliu, "field 'iv_arr_renliu'", ImageView.class);
        target.iv_arr_kongqi = Utils.findRequiredViewAsType(source, R.id.iv_arr_kongqi, "field 'iv_arr_kongqi'", ImageView.class);
        target.iv_arr_pingjia = Utils.findRequiredViewAsType(source, R.id.iv_arr_pingjia, "field 'iv_arr_pingjia'", ImageView.class);
        target.iv_arr_jieneng = Utils.findRequiredViewAsType(source, R.id.iv_arr_jieneng, "field 'iv_arr_jieneng'", ImageView.class);
        target.rgRltab = Utils.findRequiredViewAsType(source, R.id.rg_rltab, "field 'rgRltab'", RadioGroup.class);
        target.rgRltableft = Utils.findRequiredViewAsType(source, R.id.rb_rltab_left, "field 'rgRltableft'", RadioButton.class);
        target.rgRltabright = Utils.findRequiredViewAsType(source, R.id.rb_rltab_right, "field 'rgRltabright'", RadioButton.class);
        target.llSoapGreen = Utils.findRequiredViewAsType(source, R.id.ll_soap_green, "field 'llSoapGreen'", LinearLayout.class);
        target.llSoapBlue = Utils.findRequiredViewAsType(source, R.id.ll_soap_blue, "field 'llSoapBlue'", LinearLayout.class);
        target.llSoapRed = Utils.findRequiredViewAsType(source, R.id.ll_soap_red, "field 'llSoapRed'", LinearLayout.class);
        target.tvSoapContent = Utils.findRequiredViewAsType(source, R.id.tv_soap_content, "field 'tvSoapContent'", TextView.class);
        target.llPaperGreen = Utils.findRequiredViewAsType(source, R.id.ll_paper_green, "field 'llPaperGreen'", LinearLayout.class);
        target.llPaperBlue = Utils.findRequiredViewAsType(source, R.id.ll_paper_blue, "field 'llPaperBlue'", LinearLayout.class);
        target.llPaperRed = Utils.findRequiredViewAsType(source, R.id.ll_paper_red, "field 'llPaperRed'", LinearLayout.class);
        target.tvPaperContent = Utils.findRequiredViewAsType(source, R.id.tv_paper_content, "field 'tvPaperContent'", TextView.class);
        target.tvEleCount = Utils.findRequiredViewAsType(source, R.id.tv_ele_count, "field 'tvEleCount'", TextView.class);
        target.tvWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_water_count, "field 'tvWaterCount'", TextView.class);
        // iv_nav is both a field and a click source. It is found once as a plain View, checked by
        // castView, and the same instance gets the listener, which is why the description names
        // both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_nav, "field 'ivNav' and method 'onClick'");
        target.ivNav = Utils.castView(view, R.id.iv_nav, "field 'ivNav'", ImageView.class);
        // Kept here as well as in target.ivNav, because unbind nulls the activity field before it
        // removes listeners.
        ivNavView = view;
        // The debouncing listener ignores a click that arrives while a previous debounced click is
        // still being handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so the activity's single onClick must tell
                // the sources apart by the view it receives.
                target.onClick(p0);
            }
        });
        // Binding of plain fields resumes after the iv_nav listener. The order within the
        // constructor only matters in that an earlier failing lookup stops all later ones.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
        target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
        target.tvPeole = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeole'", TextView.class);
        target.tvMeters = Utils.findRequiredViewAsType(source, R.id.tv_meters, "field 'tvMeters'", TextView.class);
        target.ll_day_toilet_log = Utils.findRequiredViewAsType(source, R.id.ll_day_toilet_log, "field 'll_day_toilet_log'", LinearLayout.class);
        target.iv_day_toilet = Utils.findRequiredViewAsType(source, R.id.iv_day_toilet, "field 'iv_day_toilet'", ImageView.class);
        target.tv_very_satisfaction = Utils.findRequiredViewAsType(source, R.id.tv_very_satisfaction, "field 'tv_very_satisfaction'", TextView.class);
        target.tv_satisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tv_satisfaction'", TextView.class);
        target.tv_ordinary = Utils.findRequiredViewAsType(source, R.id.tv_ordinary, "field 'tv_ordinary'", TextView.class);
        // tv_back is bound only for its listener: the activity has no field for it, so this
        // binding holds the only reference used for cleanup.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // back() takes no argument, so tv_back and iv_back behave identically and the
                // handler cannot tell which one was tapped.
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // From here on, each click area is only looked up, stored and given a listener that sends
        // it to onClick. None of them is assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.ll_more_message, "method 'onClick'");
        llMoreMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_day_toilet_log, "method 'onClick'");
        rlDayToiletLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_detail, "method 'onClick'");
        llCheckDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_renliu, "method 'onClick'");
        rlRenliuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_control, "method 'onClick'");
        tvControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_kongqi, "method 'onClick'");
        rlKongqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pingjia, "method 'onClick'");
        rlPingjiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jieneng, "method 'onClick'");
        // rlJieneng plays the same role as the other …View fields, despite its different name, and
        // is cleared the same way in unbind.
        rlJieneng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_monitor, "method 'onClick'");
        rlCheckMonitorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy and nulling this.target before any other clearing means that a
        // second unbind call fails the null check and throws, instead of working on fields that
        // are already cleared.
        FacilityDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field assigned in the constructor is set back to null, so the activity no
        // longer holds views after unbind. Code in the activity that runs later must expect these
        // fields to be null.
        target.tvTemp = null;
        target.tvShidu = null;
        target.tvNh3Ppm = null;
        target.tvH2sPpm = null;
        target.tvCo2Ppm = null;
        target.tvZwlb = null;
        target.tvZwsj = null;
        target.textureMapView = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvCompany = null;
        target.tv_street = null;
        target.tv_sbsszc = null;
        target.tv_rzbjzy = null;
        target.tv_bxrz = null;
        target.tv_glbmjc = null;
        target.iv_one = null;
        target.iv_two = null;
        target.iv_three = null;
        target.rl_part_one = null;
        target.ll_rg = null;
        target.ll_people = null;
        target.view01 = null;
        target.mChart = null;
        target.rl_part_two = null;
        target.view02 = null;
        target.rl_part_three = null;
        target.view03 = null;
        target.rl_part_four = null;
        target.iv_arr_renliu = null;
        target.iv_arr_kongqi = null;
        target.iv_arr_pingjia = null;
        target.iv_arr_jieneng = null;
        target.rgRltab = null;
        target.rgRltableft = null;
        target.rgRltabright = null;
        target.llSoapGreen = null;
        target.llSoapBlue = null;
        target.llSoapRed = null;
        target.tvSoapContent = null;
        target.llPaperGreen = null;
        target.llPaperBlue = null;
        target.llPaperRed = null;
        target.tvPaperContent = null;
        target.tvEleCount = null;
        target.tvWaterCount = null;
        target.ivNav = null;
        target.pieChart = null;
        target.ll_layout = null;
        target.tvMan = null;
        target.tvWoman = null;
        target.tvPeole = null;
        target.tvMeters = null;
        target.ll_day_toilet_log = null;
        target.iv_day_toilet = null;
        target.tv_very_satisfaction = null;
        target.tv_satisfaction = null;
        target.tv_ordinary = null;

        // Removing each listener matters because every anonymous listener captures target.
        // Detaching it and then nulling the stored view leaves neither the views nor this binding
        // referring to the activity.
        ivNavView.setOnClickListener(null);
        ivNavView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llMoreMessageView.setOnClickListener(null);
        llMoreMessageView = null;
        rlDayToiletLogView.setOnClickListener(null);
        rlDayToiletLogView = null;
        llCheckDetailView.setOnClickListener(null);
        llCheckDetailView = null;
        rlRenliuView.setOnClickListener(null);
        rlRenliuView = null;
        tvControlView.setOnClickListener(null);
        tvControlView = null;
        rlKongqiView.setOnClickListener(null);
        rlKongqiView = null;
        rlPingjiaView.setOnClickListener(null);
        rlPingjiaView = null;
        rlJieneng.setOnClickListener(null);
        rlJieneng = null;
        rlCheckMonitorView.setOnClickListener(null);
        rlCheckMonitorView = null;
    }
}
