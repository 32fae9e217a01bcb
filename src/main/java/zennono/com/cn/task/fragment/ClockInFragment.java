/*
 * Hosts a map in a fragment: it inflates the sign layout, loads a saved string list under the key
 * "listArea", binds its views with ButterKnife and passes each lifecycle step on to the
 * TextureMapView. The views are bound in onCreateView before onActivityCreated calls the map's
 * onCreate, so the map field is set by then. onDestroyView destroys the map before unbinding,
 * because unbinding sets the view fields to null. The fragment registers itself as the map and
 * marker click listener type but leaves both handlers with no effect.
 */
package zennono.com.cn.task.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.MainActivity;
import zennono.com.cn.task.bean.GetTodayWorkInfoBean;
import zennono.com.cn.task.utils.PreUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

public class ClockInFragment extends Fragment implements AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    @BindView(R.id.map)
    TextureMapView textureMapView;
    @BindView(R.id.ll_signclick)
    LinearLayout ll_signclick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    private ArrayList<String> listArea;
    private Unbinder unbinder;
    MainActivity mainActivity;
GetTodayWorkInfoBean getTodayWorkInfoBean;
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign, container, false);
        listArea = PreUtils.loadArrayListByKey(getActivity(), "listArea");
        unbinder = ButterKnife.bind(this, view);
        return view;
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map must receive onCreate with the saved state before onResume is forwarded, so the
        // resume and pause calls below depend on this having run.
        textureMapView.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

    }

    @Override
    public void onResume() {
        super.onResume();
        textureMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This has to come before unbinder.unbind(), which nulls textureMapView.
        textureMapView.onDestroy();
        unbinder.unbind();
    }



    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the marker click unconsumed, so the map's default marker handling
        // still runs.
        return false;
    }
}
