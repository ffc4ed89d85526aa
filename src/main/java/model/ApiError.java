package model;

public class ApiError extends network.BaseResponse<ApiError.Detail> {
    public static class Detail {
        @json.Key("")
        public String message;
    }
}
