/*
 * Both public fields start null, so something must assign them before a row tap reads them.
 */
package app.express;

import com.brivenor.zbqstcps.feature.ExpressActivity;
import com.brivenor.zbqstcps.model.PhoneBean;

import java.util.ArrayList;

/**
 * The hotline screen and its list, read when a row is tapped.
 */
public final class ExpressState {
    public ExpressActivity activity;
    public ArrayList<PhoneBean> phoneList;
}
