/*
 * Shows the EmergencyPutIntoEntity rows tied to one EmergencyMainEntity in a ListView, with date,
 * work time, people and vehicles. Rows are recycled through a ViewHolder kept in the view tag.
 * Each row's buttons act on the entity at that position: delete calls deleteEmergencyTaskInput
 * and, on success, posts a refresh event on RxBus, while edit and copy open
 * AddEmergencyIntoActivity from the owning fragment, so the result comes back there. The buttons
 * appear only when the adapter is built with type 2.
 */
package zennono.com.cn.task.work.job.emergency.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.RxBus;
import zennono.com.cn.task.work.job.emergency.AddEmergencyIntoActivity;
import zennono.com.cn.task.work.job.emergency.EmergencyConditionFragment;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainEntity;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyPutIntoEntity;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmergencyPutIntoAdapter extends BaseAdapter {

    /**
     * Despite the name, this is the hosting fragment; it supplies the Context for intents and the
     * activity for messages, and it receives the startActivityForResult results.
     */
    private EmergencyConditionFragment mContext;
    private List<EmergencyPutIntoEntity> datas;
    private EmergencyMainEntity mainEntity;
    private IEmergencyMainInteraction mainInteraction;
    /**
     * Only the value 2 shows the delete, edit and copy buttons; any other value hides them.
     */
    private int mType;
    /**
     * Request code used for both edit and copy, so the fragment's onActivityResult sees 1002 for
     * either one.
     */
    private static int ADD_EMERGENCY_REQUEST = 1002;

    public EmergencyPutIntoAdapter(EmergencyConditionFragment context, List<EmergencyPutIntoEntity> lists, EmergencyMainEntity emergencyMainEntity, int type) {
        mContext = context;
        datas = lists;
        mainEntity = emergencyMainEntity;
        mainInteraction = new EmergencyMainInteractionImpl();
        mType = type;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public EmergencyPutIntoEntity getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means a fresh row, which is inflated and keeps its holder in the tag;
        // otherwise the tag holds the holder created when that view was first inflated.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emergency_put_into, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final EmergencyPutIntoEntity entity = datas.get(position);
        holder.item_emergency_date.setText(entity.getDate());
        holder.item_emergency_time.setText(entity.getWorkTime());
        StringBuilder sbPeople = new StringBuilder();
        // Both branches are needed because a recycled row keeps the visibility from its previous
        // use.
        if (mType != 2) {
            holder.item_emergency_button_ll.setVisibility(View.GONE);
        } else {
            holder.item_emergency_button_ll.setVisibility(View.VISIBLE);
        }
        int size = entity.getEmployeeModelList().size();
        EmergencyPutIntoEntity.EmployeeModelList model;
        // Joins employee names with a dash, with none after the last, so A, B and C give A-B-C,
        // one name gives just A, and an empty list gives empty text; the vehicle loop below
        // follows the same rule.
        for (int i = 0; i < size; i++) {
            model = entity.getEmployeeModelList().get(i);
            if (i == size - 1) {
                sbPeople.append(model.getEmployeeName());
            } else {
                sbPeople.append(model.getEmployeeName());
                sbPeople.append("-");
            }
        }
        holder.item_emergency_people.setText(sbPeople.toString());
        StringBuilder sbCar = new StringBuilder();
        int carSize = entity.getVehicleModelList().size();
        EmergencyPutIntoEntity.VehicleModelList carModel;
        for (int i = 0; i < carSize; i++) {
            carModel = entity.getVehicleModelList().get(i);
            if (i == carSize - 1) {
                sbCar.append(carModel.getVehicleName());
            } else {
                sbCar.append(carModel.getVehicleName());
                sbCar.append("-");
            }
        }
        holder.item_emergency_car.setText(sbCar.toString());
        // Listeners are set on every getView call, so a recycled row acts on the entity now at
        // this position, captured in the final local.
        holder.item_emergency_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("token", LocalUser.getInstance().getToken());
                map.put("inputId", entity.getId());
                // The request carries the token and inputId keys. The row is not removed locally,
                // so the list changes only if a subscriber reacts to the refresh event posted on
                // success.
                mainInteraction.deleteEmergencyTaskInput(map, new IBaseInteraction.BaseListener<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        // The callback may arrive after the fragment has left its activity, when
                        // getActivity returns null, and then the message is skipped; the cast
                        // assumes the host is a BaseActivity.
                        if (mContext.getActivity() != null) {
                            ((BaseActivity) mContext.getActivity()).showMessage("删除成功");
                        }
                        RxBus.get().post("emergency_put_into_refresh", "emergency_put_into_refresh");
                    }

                    @Override
                    public void error(String error) {
                        if (mContext.getActivity() != null) {
                            ((BaseActivity) mContext.getActivity()).showMessage(error);
                        }
                    }
                });
            }
        });
        holder.item_emergency_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getContext(), AddEmergencyIntoActivity.class);
                intent.putExtra("emergency_entity", mainEntity);
                // Edit sends type 1 and copy sends type 2; both carry the parent task as
                // emergency_entity and this row as put_into_entity.
                intent.putExtra("type", 1);
                intent.putExtra("put_into_entity", entity);
                // Started from the fragment, not the activity, so the result is delivered to the
                // fragment's onActivityResult.
                mContext.startActivityForResult(intent, ADD_EMERGENCY_REQUEST);
            }
        });
        holder.item_emergency_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getContext(), AddEmergencyIntoActivity.class);
                intent.putExtra("emergency_entity", mainEntity);
                intent.putExtra("type", 2);
                intent.putExtra("put_into_entity", entity);
                mContext.startActivityForResult(intent, ADD_EMERGENCY_REQUEST);
            }
        });
        return view;
    }

    /**
     * Swaps the list reference and redraws; passing null gives an empty list.
     */
    public void notifyData(List<EmergencyPutIntoEntity> lists) {
        datas = lists;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        @BindView(R.id.item_emergency_date)
        TextView item_emergency_date;
        @BindView(R.id.item_emergency_time)
        TextView item_emergency_time;
        @BindView(R.id.item_emergency_people)
        TextView item_emergency_people;
        @BindView(R.id.item_emergency_car)
        TextView item_emergency_car;
        @BindView(R.id.item_emergency_delete)
        RelativeLayout item_emergency_delete;
        @BindView(R.id.item_emergency_edit)
        RelativeLayout item_emergency_edit;
        @BindView(R.id.item_emergency_copy)
        RelativeLayout item_emergency_copy;
        @BindView(R.id.item_emergency_button_ll)
        LinearLayout item_emergency_button_ll;


        public ViewHolder(View view) {
            // This holder is a plain object, so no super call is needed; ButterKnife.bind fills
            // the annotated fields through EmergencyPutIntoAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

    }
}
