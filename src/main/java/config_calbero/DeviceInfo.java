package config_calbero;

import java.util.Locale;

import com.appsflyer.SdkContext;

// The device's region and the app's version, as telsavio.SdkFacade asks for them on either route.
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public String getVersion() {
        return utils.AppUtils.getVerName(SdkContext.getContext());
    }
}
