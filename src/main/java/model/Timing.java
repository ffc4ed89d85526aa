package model;

public class Timing extends network.BaseResponse<Timing.Tick> {
    public static class Tick {
        @json.Key("")
        public int time;
    }
}
