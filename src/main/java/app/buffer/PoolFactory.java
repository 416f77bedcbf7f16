/*
 * Pools reusable objects, and kind decides both what create() builds and how reset() readies a
 * returned object. Kind 0 gives byte[4096], kind 1 a StringBuilder(128), kind 2 an IntArrayHolder
 * with an empty list, kind 3 an int[768] of -1, and any other kind a char[2048]. The first
 * constructor argument goes unchanged to ObjectPool.
 */
package app.buffer;

import arrays.IntArrayUtils;

import coroutines.IntArrayHolder;
import coroutines.IntArrayRecycler;

import java.util.ArrayList;
import java.util.Iterator;

public final class PoolFactory extends ObjectPool {
    public final int kind;

    public PoolFactory(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public Object reset(Object obj) {
        // Kind 0 and kinds above 3 return the object untouched, so a reused byte or char array
        // still holds its earlier contents.
        switch (this.kind) {
            case 1:
                StringBuilder sb = (StringBuilder) obj;
                sb.setLength(0);
                return sb;
            case 2:
                IntArrayHolder intArrayHolder = (IntArrayHolder) obj;
                Iterator it = intArrayHolder.arrays.iterator();
                while (it.hasNext()) {
                    IntArrayRecycler.INSTANCE.release((int[]) it.next());
                }
                // Clearing after releasing keeps the next reset from handing the same arrays to
                // IntArrayRecycler again.
                intArrayHolder.arrays.clear();
                return intArrayHolder;
            case 3:
                int[] iArr = (int[]) obj;
                // Refilling with -1 restores the exact state create() gives a new kind 3 array.
                IntArrayUtils.fill(iArr, -1);
                return iArr;
            default:
                return obj;
        }
    }

    @Override
    public final Object create() {
        int i = 0;
        switch (this.kind) {
            case 0:
                return new byte[4096];
            case 1:
                return new StringBuilder(128);
            case 2:
                IntArrayHolder intArrayHolder = new IntArrayHolder();
                intArrayHolder.arrays = new ArrayList();
                return intArrayHolder;
            case 3:
                int[] iArr = new int[768];
                while (i < 768) {
                    iArr[i] = -1;
                    i++;
                }
                return iArr;
            default:
                return new char[2048];
        }
    }
}
