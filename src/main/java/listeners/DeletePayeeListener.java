package listeners;

/**
 * The screen behind DeletePayeeSheet. It is told once the payee has been deleted.
 */
public interface DeletePayeeListener {

    void onPayeeDeleted();
}
