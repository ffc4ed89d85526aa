package model;

public class Result extends network.BaseResponse<Result.Item> {
    public static class Item {
        @json.Key("")
        public int status;
        @json.Key("")
        public int code;
        @json.Key("")
        public String description;
        @json.Key("")
        public String type;
    }
}
