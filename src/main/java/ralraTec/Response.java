package ralraTec;

public class Response<T> {
    @iRrSGon_calbero.AlteBex_2("")
    public T data;

    @iRrSGon_calbero.AlteBex_2("")
    public String message;

    @iRrSGon_calbero.AlteBex_2("")
    public long timestamp;
}
