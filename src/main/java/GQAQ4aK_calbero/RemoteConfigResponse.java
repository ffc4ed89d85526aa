package GQAQ4aK_calbero;

// The remote config server's reply (PriveRa.ConfigManager): the config with its ad group, and the settings
// with their payload.
public class RemoteConfigResponse extends network.BaseResponse<RemoteConfigResponse.ConfigData> {
    public static class ConfigData {
        public model.Data.Config TeTr9hI_calbero;
        public String Gs9YJMp_calbero;
        public Settings ta8Bp2V_calbero;
    }

    public static class Settings {
        public String gKO0T4D_calbero;
        public String CUK91KT_calbero;
    }
}
