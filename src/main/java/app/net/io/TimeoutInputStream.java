package app.net.io;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import app.util.Checks;

/**
 * 带读取超时和字节上限的缓冲输入流包装。
 *
 * <p><b>作用：</b>对 {@link BufferedInputStream} 委托读，增加线程中断检查（中断后返回 -1）、
 * 底层 SocketTimeoutException 时返回 0、「自创建起累计超过 readTimeoutNanos
 * 则抛 SocketTimeoutException」的总超时语义，以及基于 byteLimit 的总字节数截断。
 *
 * <p><b>设计约束：</b><br>
 * <ul>
 *     <li>构造只接受 BufferedInputStream，避免额外缓冲层；</li>
 *     <li>mark/markRemaining 与 {@link #remaining} 共同模拟「有限字节」流，reset 时恢复剩余量；</li>
 *     <li>{@link #interrupted} 记录已检测到的中断，之后的 read 直接返回 -1；
 *     {@link #readTimeoutNanos} 可由外部直接设置；</li>
 *     <li>线程安全性：类非线程安全。</li>
 * </ul>
 */
public final class TimeoutInputStream extends FilterInputStream {

  /** {@link #remaining} 的初始值（与构造参数 byteLimit 同值）。 */
  public final int byteLimit;
  /** True 表示接收字节总数上限有效（byteLimit != 0）。 */
  public final boolean limited;
  /** 还能额外读出的字节数。 */
  public int remaining;
  /** mark 时记录的已读字节数（用于 reset 恢复），-1 表示尚未 mark。 */
  public int markRemaining;
  /** 当前实例创建时刻 nanoTime（用作 readTimeout 的基准）。 */
  public long startNanos;
  /**
   * 已检测到调用方线程中断，之后的 read 直接返回 -1。
   */
  public boolean interrupted;
  /**
   * 自 startNanos 起允许的最大纳秒数；为 0 表示无时间限制。
   */
  public long readTimeoutNanos = 0;

  /**
   * 构造。构造同时把 startNanos 设为当前 nanoTime，作为后续 {@link #read(byte[], int, int)} 计算超时的基准。
   *
   * @param in        必须是 BufferedInputStream（本类仅做超时/上限，不重做缓冲）
   * @param byteLimit 累计可读字节上限；0 表示不限
   */
  public TimeoutInputStream(BufferedInputStream in, int byteLimit) {
    super(in);
    Checks.checkArgument(byteLimit >= 0);
    limited = (byteLimit != 0);
    this.byteLimit = byteLimit;
    remaining = byteLimit;
    markRemaining = -1;
    startNanos = System.nanoTime();
  }

  /**
   * 已经是 TimeoutInputStream 直接复用，已是 BufferedInputStream 包一层，否则先套 32KB buffer 再包。
   */
  public static TimeoutInputStream wrap(
    InputStream in,
    int byteLimit
  ) {
    // An existing wrapper is returned as is, so this byteLimit is ignored and its timer is not
    // restarted.
    if (in instanceof TimeoutInputStream) {
      return (TimeoutInputStream) in;
    }
    if (in instanceof BufferedInputStream) {
      return new TimeoutInputStream((BufferedInputStream) in, byteLimit);
    }
    // 兜底：其他 InputStream 先加 32KB BufferedInputStream 再包本类。
    return new TimeoutInputStream(new BufferedInputStream(in, 32 * 1024), byteLimit);
  }

  /**
   * 实现 mark：在底层 mark 的同时记录当前已读字节数，配合 {@link #reset()} 还原 remaining。
   */
  @Override
  public void mark(int readLimit) {
    super.mark(readLimit);
    // Stores bytes consumed so far. With byteLimit 100 and remaining 60 this is 40, so reset
    // restores remaining to 60.
    markRemaining = byteLimit - remaining;
  }

  /**
   * 读取最多 length 字节；包含三类终止条件：
   *  1. 调用线程已被中断（置 interrupted 标志并返回 -1）；
   *  2. 累计耗时超过 readTimeoutNanos（抛 SocketTimeoutException）；
   *  3. 累计读取达到 byteLimit（limited=true 时限制一次 read 的最大长度，用尽后返回 -1）。
   *
   * @return 实际读到的字节数，或 -1 表示流结束 / 已中断
   */
  @Override
  public int read(byte[] buf, int offset, int length) throws IOException {
    if (isStopped()) {
      return -1;
    }

    // Clamp so one read never passes byteLimit. With remaining 10 and length 4096, at most 10
    // bytes are read.
    if (limited && length > remaining) {
      length = remaining;
    }

    int ret;
    try {
      // A SocketTimeoutException from below becomes 0 bytes, not -1, and remaining is left
      // unchanged.
      ret = super.read(buf, offset, length);
    } catch (SocketTimeoutException e) {
      // 底层读超时时返回 0 而不抛出。
      return 0;
    }
    remaining -= ret;
    return ret;
  }

  /**
   * 单字节读，经由 {@link #read(byte[], int, int)} 以遵守中断、超时与字节上限。
   */
  @Override
  public int read() throws IOException {
    byte[] one = new byte[1];
    int n = read(one, 0, 1);
    if (n == 0) {
      throw new SocketTimeoutException("Read timeout");
    }
    return n == 1 ? (one[0] & 0xff) : -1;
  }

  /**
   * 跳过字节，同样遵守中断、超时与字节上限，并扣减 remaining。
   */
  @Override
  public long skip(long n) throws IOException {
    if (isStopped()) {
      return 0;
    }
    if (limited && n > remaining) {
      n = remaining;
    }
    long skipped = super.skip(n);
    remaining -= (int) skipped;
    return skipped;
  }

  /**
   * read 与 skip 共用的终止检查：已中断或字节上限用尽时返回 true，累计耗时超过 readTimeoutNanos 时抛出。
   */
  private boolean isStopped() throws IOException {
    // Once an interrupt was seen or the byte limit is used up, every later read returns -1 without
    // touching the underlying stream.
    if (interrupted || (limited && remaining <= 0)) {
      return true;
    }

    if (Thread.currentThread().isInterrupted()) {
      interrupted = true;
      return true;
    }

    // The clock runs from construction, not from this call. With readTimeoutNanos at
    // 5_000_000_000, any read starting more than 5 s after creation throws, even if data is
    // already buffered.
    if (readTimeoutNanos != 0 && (System.nanoTime() - startNanos) > readTimeoutNanos) {
      throw new SocketTimeoutException("Read timeout");
    }
    return false;
  }

  /**
   * reset 底层流后恢复 remaining（基于 mark 时记录的已读量）。
   */
  @Override
  public void reset() throws IOException {
    super.reset();
    // If super.reset throws, remaining keeps its current value.
    remaining = byteLimit - markRemaining;
  }
}
