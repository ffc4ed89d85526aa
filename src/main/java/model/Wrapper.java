/*
 * Gson model whose payload adds no fields to Meta.Info.
 */
package model;

public class Wrapper extends network.BaseResponse<Wrapper.Inner> {
    public static class Inner extends Meta.Info {
    }
}
