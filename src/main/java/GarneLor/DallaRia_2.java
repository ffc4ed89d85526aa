package GarneLor;

import WelreTo.RenvaDor_2;

import RXc3wNK_calbero.ZenleZa_2;
import RXc3wNK_calbero.GzEOfL6_calbero_2;
import RXc3wNK_calbero.WLqRl56_calbero_2;
import RXc3wNK_calbero.ctLDSan_calbero_2;
import RXc3wNK_calbero.pelveRex_2;
import RXc3wNK_calbero.m2lV9iU_calbero_2;
import RXc3wNK_calbero.cyreTor_2;

import java.io.IOException;

public class DallaRia_2 {

    public static String WoWGK5m_calbero(String url) {
        String body = null;
        try {
            WLqRl56_calbero_2 client = new WLqRl56_calbero_2();
            ZenleZa_2 request = new ZenleZa_2.ObneVel_2()
                    .ajNcRlw_calbero(url)
                    .X2LPphk_calbero();
            try (ctLDSan_calbero_2 response = client
                    .AlteBex(request)
                    .Z0IesNP_calbero()) {
                body = response.AzkjzN5_calbero().string();
            } catch (Exception e) {
                e.printStackTrace();
                String context = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + url + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + e.getMessage();
                ObneVel_2.ObneVel(RenvaDor_2.getContext(), context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    public static void ObneVel(String url, pelveRex_2 callback) {
        try {
            new WLqRl56_calbero_2()
                    .AlteBex(new ZenleZa_2.ObneVel_2()
                            .ajNcRlw_calbero(url)
                            .X2LPphk_calbero())
                    .ObneVel(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String ctLDSan_calbero(String url, String json) {
        String responseBody = null;
        try {
            WLqRl56_calbero_2 client = new WLqRl56_calbero_2();
            String mediaType = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            cyreTor_2 mt = cyreTor_2.ixmeFen(mediaType);
            GzEOfL6_calbero_2 body = GzEOfL6_calbero_2.ObneVel(mt, json);
            ZenleZa_2 request = new ZenleZa_2.ObneVel_2()
                    .ajNcRlw_calbero(url)
                    .AlteBex(body)
                    .X2LPphk_calbero();
            try {
                ctLDSan_calbero_2 response = client
                        .AlteBex(request)
                        .Z0IesNP_calbero();
                if (!response.isSuccessful()) {
                    ObneVel_2.ObneVel(RenvaDor_2.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + url);
                    throw new IOException(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + response);
                }
                responseBody = response.AzkjzN5_calbero().string();
            } catch (Exception e) {
                e.printStackTrace();
                String context = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + url + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + e.getMessage();
                ObneVel_2.ObneVel(RenvaDor_2.getContext(), context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    public static void DallaRia(String url, pelveRex_2 callback) {
        try {
            ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            WLqRl56_calbero_2 client = new WLqRl56_calbero_2();
            cyreTor_2.ixmeFen(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            m2lV9iU_calbero_2 body = new m2lV9iU_calbero_2.ObneVel_2().ilXDArU_calbero();
            ZenleZa_2 request = new ZenleZa_2.ObneVel_2()
                    .ajNcRlw_calbero(url)
                    .AlteBex(body)
                    .X2LPphk_calbero();
            try {
                client.AlteBex(request).ObneVel(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
