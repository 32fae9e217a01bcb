/*
 * Screen contract for a vehicle overview. The implementer receives the online, offline and
 * exception vehicle counts, the vehicle positions to mark, and the details for a single vehicle's
 * dialog. It also exposes a context and the company-name text view.
 */
package zennono.com.cn.task.work.manage.car.view;

import android.content.Context;
import android.widget.TextView;

import zennono.com.cn.task.work.manage.car.entity.CarVehiclesStatusResponse;

import java.util.List;

public interface CarManagerView {

    Context getContext();

    void setCarOnline(Integer onlineCarCount);

    void setOffLine(Integer offLineCarCount);

    void setExceptionCar(Integer exceptionCarCount);

    void showException(String s, Integer alexception);

    void makerCarLocation(List<CarVehiclesStatusResponse.CarVehiclesStatusList> carItemEntities);

    TextView setCompanyName();

    void setDialogInfo(String vehicleNo,String licenseType,String contacts,String phone);
}
