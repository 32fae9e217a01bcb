/*
 * Screen contract for a vehicle track. The implementer receives the track detail points and
 * exposes its start-time view, its stop-time view and a context.
 */
package zennono.com.cn.task.work.manage.car.view;

import android.content.Context;
import android.widget.TextView;

import zennono.com.cn.task.work.manage.car.entity.TrackDetailResponse;

import java.util.List;

public interface CarTrackView {
    void setCarTrack(List<TrackDetailResponse.TrackDetailList> trackDetailList);

    TextView getStartTimeView();

    TextView getStopTimeView();

    Context getContext();

}
