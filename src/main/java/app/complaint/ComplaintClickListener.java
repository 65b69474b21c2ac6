package app.complaint;

/**
 * The callback carries no item, so the receiver must already know which complaint was tapped.
 */
public interface ComplaintClickListener {
    void onComplaintClick();
}
