/*
 * Shows one issue record as a ViewPager whose page count grows with the issue's state, under a
 * strip of tab icons and marker triangles. onCreate reads the issue and options from the launching
 * Intent and stores the issue state in status; initFragments then builds the pages and tab
 * styling, initPopWindowPhoto prepares a confirmation popup, and setOnClick wires tab icons to
 * pages. The fragments, issue, patrol record id and edit flag are exposed as public fields.
 * Confirming the popup sends an assignment request through postAssign and, on success, the
 * activity finishes with result code 2.
 */
package zennono.com.cn.task.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.RelProListBean;
import zennono.com.cn.task.relprodetailfragment.AssignFragment;
import zennono.com.cn.task.relprodetailfragment.DisposeFragment;
import zennono.com.cn.task.relprodetailfragment.ProblemFragment;
import zennono.com.cn.task.relprodetailfragment.ReviewFragment;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.utils.TimeDateUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RelProDetailActivity extends BaseActivity {
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Triangle markers under the four tabs; onPageSelected shows the one under the selected page
     * and hides the other three.
     */
    @BindView(R.id.iv_tri_one)
    ImageView iv_tri_one;
    @BindView(R.id.iv_tri_two)
    ImageView iv_tri_two;
    @BindView(R.id.iv_tri_three)
    ImageView iv_tri_three;
    @BindView(R.id.iv_tri_four)
    ImageView iv_tri_four;
    /**
     * Public, and shown only on page 1 when the issue state is 1 and its move list is non-empty.
     */
    @BindView(R.id.tv_return)
    public TextView tv_return;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_leave_time)
    TextView tv_leave_time;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * Pages backing the ViewPager adapter, in tab order; the adapter reads this field on every
     * call, so it sees whatever list initFragments last assigned.
     */
    public ArrayList<Fragment> al_fragments = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    /**
     * Issue taken from the Intent extra; if it is null, onCreate returns after binding views,
     * before any page or popup is set up.
     */
    public RelProListBean.IssueListBean ilb;
    private PopupWindow pop_photo;
    //当前的状态
    public int status;

    /**
     * initFragments creates these only up to the current status (for status 1, problem and
     * assign), so the later ones can be null.
     */
    public ProblemFragment problemFragment;
    public AssignFragment assignFragment;
    public DisposeFragment disposeFragment;
    public ReviewFragment reviewFragment;
    public String patrolRecordId;
    /**
     * Dialog panel inside the popup, animated in by showDialog; assigned by initPopWindowPhoto.
     */
    private RelativeLayout rl_dialog;
    /**
     * Starts true and is overwritten from the isEdit Intent extra, which itself falls back to
     * true.
     */
    public boolean isEdit = true;

    @OnClick(R.id.iv_back)
    public void back(){
        RelProDetailActivity.this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rel_pro_detail);
        ButterKnife.bind(this);

        ilb = (RelProListBean.IssueListBean) getIntent().getSerializableExtra("RelProListBean");
        patrolRecordId = getIntent().getStringExtra("patrolRecordId");
        // Missing extras fall back to true for isEdit and 0 for id.
        isEdit = (boolean) getIntent().getBooleanExtra("isEdit",true);
        int id = getIntent().getIntExtra("id", 0);
        if (ilb == null) return;
        // With id 1 the second tab is highlighted and two pages are created here; initFragments
        // below then assigns a fresh list and new fragment instances according to status.
        if(id == 1){
            iv_two.setImageResource(R.mipmap.pro_type_two_check);
            tv_two.setTextColor(getResources().getColor(R.color.whitefff));
            problemFragment = new ProblemFragment();
            assignFragment = new AssignFragment();
            al_fragments.add(problemFragment);
            al_fragments.add(assignFragment);
        }
        // status must be set before initFragments and setOnClick, since both switch on it.
        status =ilb.getState();
        initFragments();
        initPopWindowPhoto();

        // Both durations are formatted by TimeDateUtils.getDayByHour, and every occurrence of the
        // literal passed to replace is removed from the result.
        tv_hour.setText(TimeDateUtils.getDayByHour(ilb.getLimitTime()).replace("剩余",""));
        tv_leave_time.setText(TimeDateUtils.getDayByHour(ilb.getRemainTime()).replace("剩余",""));

        setOnClick();
    }
    /**
     * Lets a tap on a tab icon select the page of the same index: status 0 wires three icons, 1
     * wires two, 2 wires three, and 3 and 4 wire all four; any other status attaches no listeners.
     * For status 2, icons one to three select pages 0, 1 and 2.
     */
    public void setOnClick(){
        switch (status) {
            // Three icons are wired although initFragments adds only one page for status 0;
            // ViewPager clamps setCurrentItem to its last page, so each of these taps shows page
            // 0.
            case 0:
                iv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(0);
                    }
                });
                iv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(1);
                    }
                });
                iv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(2);
                    }
                });
                break;
            case 1:
                iv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(0);
                    }
                });
                iv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(1);
                    }
                });
                break;
            case 2:
                iv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(0);
                    }
                });
                iv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(1);
                    }
                });
                iv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(2);
                    }
                });

                break;
            case 3:
                iv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(0);
                    }
                });
                iv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(1);
                    }
                });
                iv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(2);
                    }
                });
                iv_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(3);
                    }
                });
                break;
            case 4:
                iv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(0);
                    }
                });
                iv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(1);
                    }
                });
                iv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(2);
                    }
                });
                iv_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(3);
                    }
                });
                break;
        }
    }
    //显示弹出层
    @OnClick(R.id.tv_again_assign)
    public void showDialog() {
        // The panel animation starts before the popup is shown centred over ll_main; pop_photo and
        // rl_dialog must already exist, so initPopWindowPhoto has to have run first.
        rl_dialog.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_translate_in));
        pop_photo.showAtLocation(ll_main, Gravity.CENTER, 0, 0);
    }
    /**
     * Builds a full-screen, focusable popup from popwindow_back: tapping the outer parent or
     * cancel dismisses it, and confirm calls postAssign with type "3" and receiver "0".
     */
    public void initPopWindowPhoto() {
        pop_photo = new PopupWindow(getApplicationContext());
        View view = getLayoutInflater().inflate(R.layout.popwindow_back, null);
        rl_dialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);

        pop_photo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop_photo.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background is what lets PopupWindow dismiss on outside touches on older
        // platform releases, and it tints the area around the panel.
        pop_photo.setBackgroundDrawable(new ColorDrawable(0xc0999999));
        pop_photo.setFocusable(true);
        pop_photo.setOutsideTouchable(true);
        pop_photo.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_photo.dismiss();
                // Only this path clears the panel animation; the cancel button dismisses without
                // doing so.
                rl_dialog.clearAnimation();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAssign("3","0");
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_photo.dismiss();
            }
        });
    }

    /**
     * 添加委派
     */
    public void postAssign(String type,String receiverId) {
        // Type "3" skips the receiver check, so the popup's receiver "0" is accepted; for any
        // other type, receiver "0" shows a toast and returns before the loading indicator or
        // request.
        if(!type.equals("3")) {
            if(receiverId.equals("0")) {
                T.show(getApplicationContext(),"请选择人员",Toast.LENGTH_SHORT);
                return;
            }
        }
        // Paired with closeLoading, which both onResponse and onFailure call first.
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // ilb must be non-null here; it is only set when onCreate received the extra.
        params.add(new Param("issueId", String.valueOf(ilb.getIssueId())));
        params.add(new Param("type",type));
        params.add(new Param("receiverId",receiverId));
        OkHttpManager.getInstance().post(params, HttpUrls.PostAssign, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                closeLoading();
                LogUtils.d("result = " + result);
                // Responses that JsonUtil rejects return silently, leaving the popup open and
                // showing no toast.
                if (!JsonUtil.isGoodJson(result.toString())) {
                    return;
                }

                // This local status comes from the response, not the activity's field. Only 1
                // counts as success: result code 2 is set, the popup closes and the activity
                // finishes. Any other value, including a missing key that fastjson getIntValue
                // reads as 0, shows the failure toast and keeps the screen open.
                int status = result.getIntValue("status");
                if (1 == status) {
                    setResult(2);
                    pop_photo.dismiss();
                    T.show(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT);
                    RelProDetailActivity.this.finish();
                }else{
                    T.show(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(String errorMsg) {
                // On a network failure the loading indicator closes and the popup stays open, so
                // the user can confirm again.
                closeLoading();
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Builds the page list from status: state n yields n + 1 pages, capped at four, so statuses 3
     * and 4 both give problem, assign, dispose and review pages. It also highlights tabs two to
     * four up to the current state, then installs the adapter and a page-change listener.
     */
    private void initFragments() {
        // A fresh list replaces whatever onCreate put in al_fragments, so the pages depend only on
        // status.
        al_fragments = new ArrayList<>();
        switch (status) {
            case 0:
                // Only status 0 sets the triangles here; for other statuses they keep their layout
                // visibility until onPageSelected runs.
                iv_tri_one.setVisibility(View.VISIBLE);
                iv_tri_two.setVisibility(View.INVISIBLE);
                iv_tri_three.setVisibility(View.INVISIBLE);
                iv_tri_four.setVisibility(View.INVISIBLE);

                problemFragment = new ProblemFragment();
                al_fragments.add(problemFragment);

                break;
            case 1:
                iv_two.setImageResource(R.mipmap.pro_type_two_check);
                tv_two.setTextColor(getResources().getColor(R.color.whitefff));

                problemFragment = new ProblemFragment();
                assignFragment = new AssignFragment();
                al_fragments.add(problemFragment);
                al_fragments.add(assignFragment);

                break;
            case 2:
                iv_two.setImageResource(R.mipmap.pro_type_two_check);
                tv_two.setTextColor(getResources().getColor(R.color.whitefff));

                iv_three.setImageResource(R.mipmap.pro_type_two_check);
                tv_three.setTextColor(getResources().getColor(R.color.whitefff));

                problemFragment = new ProblemFragment();
                assignFragment = new AssignFragment();
                disposeFragment = new DisposeFragment();
                al_fragments.add(problemFragment);
                al_fragments.add(assignFragment);
                al_fragments.add(disposeFragment);

                break;
            case 3:
                iv_two.setImageResource(R.mipmap.pro_type_two_check);
                tv_two.setTextColor(getResources().getColor(R.color.whitefff));

                iv_three.setImageResource(R.mipmap.pro_type_two_check);
                tv_three.setTextColor(getResources().getColor(R.color.whitefff));

                iv_four.setImageResource(R.mipmap.pro_type_two_check);
                tv_four.setTextColor(getResources().getColor(R.color.whitefff));

                problemFragment = new ProblemFragment();
                assignFragment = new AssignFragment();
                disposeFragment = new DisposeFragment();
                reviewFragment =new ReviewFragment();
                al_fragments.add(problemFragment);
                al_fragments.add(assignFragment);
                al_fragments.add(disposeFragment);
                al_fragments.add(reviewFragment);

                break;
            case 4:
                iv_two.setImageResource(R.mipmap.pro_type_two_check);
                tv_two.setTextColor(getResources().getColor(R.color.whitefff));

                iv_three.setImageResource(R.mipmap.pro_type_two_check);
                tv_three.setTextColor(getResources().getColor(R.color.whitefff));

                iv_four.setImageResource(R.mipmap.pro_type_two_check);
                tv_four.setTextColor(getResources().getColor(R.color.whitefff));

                problemFragment = new ProblemFragment();
                assignFragment = new AssignFragment();
                disposeFragment = new DisposeFragment();
                reviewFragment =new ReviewFragment();
                al_fragments.add(problemFragment);
                al_fragments.add(assignFragment);
                al_fragments.add(disposeFragment);
                al_fragments.add(reviewFragment);

                break;
        }

        //设置Viewpager的显示内容
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return al_fragments.get(position);
            }

            @Override
            public int getCount() {
                return al_fragments.size();
            }
        };
        vp.setAdapter(adapter);

        // Keeps the tab markers and tv_return in step with the selected page; ViewPager does not
        // call onPageSelected for the initial page 0.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        tv_return.setVisibility(View.INVISIBLE);

                        iv_tri_one.setVisibility(View.VISIBLE);
                        iv_tri_two.setVisibility(View.INVISIBLE);
                        iv_tri_three.setVisibility(View.INVISIBLE);
                        iv_tri_four.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        // tv_return appears only on page 1 of a state-1 issue with at least one
                        // move entry; a null or empty move list, or any other state, hides it.
                        if (ilb.getState() == 1) {
                            if (ilb.getMoveList() == null || ilb.getMoveList().size() == 0) {
                                tv_return.setVisibility(View.INVISIBLE);
                            }else if(ilb.getMoveList().size() > 0){
                                tv_return.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tv_return.setVisibility(View.INVISIBLE);
                        }

                        iv_tri_one.setVisibility(View.INVISIBLE);
                        iv_tri_two.setVisibility(View.VISIBLE);
                        iv_tri_three.setVisibility(View.INVISIBLE);
                        iv_tri_four.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        tv_return.setVisibility(View.INVISIBLE);

                        iv_tri_one.setVisibility(View.INVISIBLE);
                        iv_tri_two.setVisibility(View.INVISIBLE);
                        iv_tri_three.setVisibility(View.VISIBLE);
                        iv_tri_four.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        tv_return.setVisibility(View.INVISIBLE);

                        iv_tri_one.setVisibility(View.INVISIBLE);
                        iv_tri_two.setVisibility(View.INVISIBLE);
                        iv_tri_three.setVisibility(View.INVISIBLE);
                        iv_tri_four.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
