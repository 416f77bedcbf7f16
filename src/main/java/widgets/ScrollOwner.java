/*
 * Each instance holds its own AtomicReference starting at null and its own MutexLock, both final.
 */
package widgets;

import java.util.concurrent.atomic.AtomicReference;

import sync.MutexLock;

public final class ScrollOwner {
  public final AtomicReference ref = new AtomicReference<>(null);

  public final MutexLock mutex = new MutexLock();

}
