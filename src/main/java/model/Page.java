package model;

import java.util.List;

public class Page extends network.BaseResponse<Page.Group> {
    public static class Group {
        @json.Key("")
        public List<Row> rows;
    }

    public static class Row {
        @json.Key("")
        public int id;
        @json.Key("")
        public int index;
    }
}
