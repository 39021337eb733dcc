/*
 * Gives a named ArrayList of OnVideoDataBean; each override here only calls the ArrayList version,
 * so behaviour stays unchanged.
 */
package com.solvanix.workbench.sitedetails.entity

public class VideoData : ArrayList<OnVideoDataBean>() {


    //重写返回数组的长度

    public open override val size: Int
        get() {
            return super.size
        }

    override fun contains(element: OnVideoDataBean): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: OnVideoDataBean): Int {
        return super.indexOf(element)
    }



    override fun lastIndexOf(element: OnVideoDataBean): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Drops just the first equal element, and returns false when none matches.
     */
    override fun remove(element: OnVideoDataBean): Boolean {
        return super.remove(element)
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException, as in ArrayList.
     */
    override fun removeAt(index: Int): OnVideoDataBean {
      return  super.removeAt(index)
    }


}
