package app.network;

import l1.t_2;

public final class DeliveryTask
{
    public Object data;
    public t_2 error;
    public JsonRequest.Listener listener;
    public boolean success = false;
    public int tag;

    public DeliveryTask(Object response,t_2 transportVolleyError,JsonRequest.Listener listener1,int tag,boolean failed)
    {
        this.data = response;
        this.error = transportVolleyError;
        this.listener = listener1;
        this.success = failed;
        this.tag = tag;
    }
}
