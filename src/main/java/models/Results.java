package models;

import java.util.List;

import base.Model;
import strings.StringDecoder;

public class Results extends Model<List<Results.Result>> {
    public static final String ID_KEY;
    public static final String TITLE_KEY;
    static {
        ID_KEY = StringDecoder.decode(new byte[]{}, "");
        TITLE_KEY = StringDecoder.decode(new byte[]{}, "");
    }

    public class Result {
        @iRrSGon_calbero.AlteBex_2("")
        public int id;
        @iRrSGon_calbero.AlteBex_2("")
        public String name;
        @iRrSGon_calbero.AlteBex_2("")
        public float score;
        @iRrSGon_calbero.AlteBex_2("")
        public Geo.Point location;
        @iRrSGon_calbero.AlteBex_2("")
        public int status;
        @iRrSGon_calbero.AlteBex_2("")
        public Header header;
    }

    public class Header {
        @iRrSGon_calbero.AlteBex_2("")
        public String title;
    }
}
