package AlteBex;

public class eIs2N7R_calbero_2 {

    public static final String KdqVUf7_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String v4rOkAR_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String kP79DpV_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String QKL60br_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    public static final String rkQyfuL_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String EIJO0Sp_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String Thrlxxq_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String SxiQ8m5_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

}
