package ZenleZa;

import WelreTo.PayloadFlags;

import org.json.JSONObject;

public class ConnectionInfo extends JsonSerializable{
    String type;
    String source;
    String id;
    String name;
    String label;
    double score;

    String detail;
    String carrier;
    String network;

    String detail2;

    String extra;

    String extra2;

    boolean vpn;

    public ConnectionInfo(String source,String type,String id,String name,String label,double score){
        this.source = source;
        this.type = type;
        this.id = id;
        this.name = name;
        this.label = label;
        this.score =  score;

    }

    public ConnectionInfo(String source,String type,String id,String name,String label,double score,String detail,String carrier,String network,String detail2){
        this.source = source;
        this.type = type;
        this.id = id;
        this.name = name;
        this.label = label;
        this.score =  score;
        this.detail = detail;
        this.carrier = carrier;
        this.network = network;
        this.detail2 = detail2;
        if (PayloadFlags.vpnCheckEnabled){
           this.vpn = WelreTo.AppUtils.isVPN();
        }


    }

    public ConnectionInfo(String source,String type,String id,String name,String label,double score,String detail,String carrier,String network,String detail2,String extra,String extra2){
        this.source = source;
        this.type = type;
        this.id = id;
        this.name = name;
        this.label = label;
        this.score =  score;
        this.detail = detail;
        this.carrier = carrier;
        this.network = network;
        this.detail2 = detail2;
        this.extra = extra;
        this.extra2 = extra2;

        if (PayloadFlags.vpnCheckEnabled){
            this.vpn = WelreTo.AppUtils.isVPN();
        }

    }


    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),source);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),type);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),id);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),name);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),label);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),score);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),detail);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),carrier);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),network);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),detail2);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),extra);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),extra2);
            if (PayloadFlags.vpnCheckEnabled){
                obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),vpn);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return obj;
    }
}
