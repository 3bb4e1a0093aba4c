/*
 * Holds a response or an error together with its listener and tag, so that delivery can be queued
 * and replayed later.
 */
package app.network;

import com.android.volley.VolleyError;

public final class DeliveryTask
{
    public Object data;
    public VolleyError error;
    public JsonRequest.Listener listener;
    public boolean success = false;
    public int tag;

    public DeliveryTask(Object response,VolleyError transportVolleyError,JsonRequest.Listener listener1,int tag,boolean failed)
    {
        this.data = response;
        this.error = transportVolleyError;
        this.listener = listener1;
        // The constructor takes a failure flag and stores it inverted: failed true gives success
        // false.
        this.success = !failed;
        this.tag = tag;
    }
}
