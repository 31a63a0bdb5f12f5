package com.b.a.b.a;

/** Image loader stand-in (hidden name kept): the order in which queued loads run. */
public enum h {
	/**
	 * Only LIFO here; the library's queue order type also has FIFO.
	 */
	LIFO
}
