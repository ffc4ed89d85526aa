package RenleRen;

import java.io.IOException;

/**
 * A {@link nO4Znib_calbero_2} which forwards calls to another.
 */
public abstract class ForwardingSource implements nO4Znib_calbero_2 {
  private final nO4Znib_calbero_2 delegate;

  public ForwardingSource(nO4Znib_calbero_2 delegate) {
    if (delegate == null) throw new IllegalArgumentException(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
    this.delegate = delegate;
  }

  /** {@link nO4Znib_calbero_2} to which this instance is delegating. */
  public final nO4Znib_calbero_2 delegate() {
    return delegate;
  }

  @Override public long read(AlteBex_2 sink, long byteCount) throws IOException {
    return delegate.read(sink, byteCount);
  }

  @Override public WLqRl56_calbero_2 timeout() {
    return delegate.timeout();
  }

  @Override public void close() throws IOException {
    delegate.close();
  }

  @Override public String toString() {
    return getClass().getSimpleName() + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + delegate.toString() + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
  }
}
