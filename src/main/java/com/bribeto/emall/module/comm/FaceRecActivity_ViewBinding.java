/*
 * Fills FaceRecActivity's four bound view fields. The constructor finds face_rec_hint,
 * face_rec_name, face_rec_id and cl_root in the source view, checks their types and assigns them.
 * unbind sets the stored target and those four fields to null, and a second call throws
 * IllegalStateException.
 */
package com.bribeto.emall.module.comm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class FaceRecActivity_ViewBinding implements Unbinder {
  private FaceRecActivity target;

  @UiThread
  public FaceRecActivity_ViewBinding(FaceRecActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, so the layout must
    // supply all four ids with the expected classes.
    target.faceRecHint = Utils.findRequiredViewAsType(source, R.id.face_rec_hint, "field 'faceRecHint'", TextView.class);
    target.faceRecName = Utils.findRequiredViewAsType(source, R.id.face_rec_name, "field 'faceRecName'", TextView.class);
    target.faceRecId = Utils.findRequiredViewAsType(source, R.id.face_rec_id, "field 'faceRecId'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind fails on the check above
    // instead of touching the activity.
    this.target = null;

    target.faceRecHint = null;
    target.faceRecName = null;
    target.faceRecId = null;
    target.clRoot = null;
  }
}
