package GQAQ4aK_calbero;

// The remote config server's reply (PriveRa.ConfigManager): the config with its ad group, and the settings
// with their payload.
public class xzoSGk4_calbero_2 extends network.BaseResponse<xzoSGk4_calbero_2.DallaRia_2> {
    public static class DallaRia_2 {
        public model.Data.Config TeTr9hI_calbero;
        public String Gs9YJMp_calbero;
        public ObneVel_2 ta8Bp2V_calbero;
    }

    public static class ObneVel_2 {
        public String gKO0T4D_calbero;
        public String CUK91KT_calbero;
    }
}
