/*
 * Declares one setter through which an implementer receives an UrbiFragmentListner.
 */
package co.fendetor.android.tripo;

public interface UrbiBaseGenericListner {
    void setUrbiFragmentListner(UrbiFragmentListner mListener);

}
