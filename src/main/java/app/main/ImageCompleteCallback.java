package app.main;

import k5.e_2;
import k5.v_2;

/**
 * Calls f() on request for both outcomes and changes no views.
 */
public final class ImageCompleteCallback implements e_2 {

    public final v_2 request;

    public ImageCompleteCallback(v_2 request) {
        this.request = request;
    }

    @Override
    public void a() {
        request.f();
    }

    @Override
    public void b() {
        request.f();
    }
}
