package RenleRen;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A {@link Source} which forwards calls to another.
 */
public abstract class ForwardingSource implements Source {
  private final Source delegate;

  public ForwardingSource(Source delegate) {
    if (delegate == null) throw new IllegalArgumentException(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
    this.delegate = delegate;
  }

  /** {@link Source} to which this instance is delegating. */
  public final Source delegate() {
    return delegate;
  }

  @Override public long read(Buffer sink, long byteCount) throws IOException {
    return delegate.read(sink, byteCount);
  }

  @Override public Timeout timeout() {
    return delegate.timeout();
  }

  @Override public void close() throws IOException {
    delegate.close();
  }

  @Override public String toString() {
    return getClass().getSimpleName() + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + delegate.toString() + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
  }
}
