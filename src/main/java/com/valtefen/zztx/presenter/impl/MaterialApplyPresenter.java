/*
 * Handles a material application through one model, with this presenter as the model's listener.
 * It saves the application either from its separate parts or as a whole MaterielApplyBill, fetches
 * the default users to remind for an approval, and submits or rejects an application by id. Each
 * request shows the view's single progress indicator. Each of the four callbacks hides that
 * indicator before passing a result flag, with a message or a user map, to the matching view
 * handler. onDestroy releases the model and clears both fields.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterielApplyBill;
import com.valtefen.zztx.model.i.IMaterialApplyModel;
import com.valtefen.zztx.model.impl.MaterialApplyModel;
import com.valtefen.zztx.presenter.i.IMaterialApplyPresenter;
import com.valtefen.zztx.presenter.listener.OnMaterialApplyListener;
import com.valtefen.zztx.ui.view.IMaterialApplyView;

import java.util.List;
import java.util.Map;

public class MaterialApplyPresenter implements IMaterialApplyPresenter,OnMaterialApplyListener {

	private IMaterialApplyView materialApplyView;
	private IMaterialApplyModel materialApplyModel;
	
	public MaterialApplyPresenter(IMaterialApplyView materialApplyView){
		this.materialApplyView=materialApplyView;
		 materialApplyModel=new MaterialApplyModel(this);
	}
	
	@Override
	public void onDestroy() {
		if(materialApplyModel!=null){
			materialApplyModel.onDestroy();
		}
		materialApplyModel=null;
		materialApplyView=null;
	}

	@Override
	public void onResponse(boolean result, String msg) {
	    materialApplyView.showProgress(false);
		materialApplyView.handlerSaveResponse(result, msg);
		
	}

	@Override
	public void onRemindPeople(boolean result, Map<String, String> userMap) {
		materialApplyView.showProgress(false);
		materialApplyView.handlerGetRemindPeople(result, userMap);
	}

	@Override
	public void onSubmitResult(boolean result, String msg) {
		materialApplyView.showProgress(false);
		materialApplyView.handlerSubmitResult(result, msg);
	}

	@Override
	public void onRejectResult(boolean result, String msg) {
		materialApplyView.showProgress(false);
		materialApplyView.handlerRejectResult(result, msg);
		
	}

    @Override
    public void save(int id, List<Material> materialList, String reciviceName, String remark, String reciviceAddress) {
        materialApplyView.showProgress(true);
        materialApplyModel.save(id,materialList,reciviceName,remark,reciviceAddress);
    }

    @Override
	public void save(MaterielApplyBill materielApplyBill) {
		materialApplyView.showProgress(true);
		materialApplyModel.save(materielApplyBill);
	}

	/**
	 * The approval id goes to the model's getDefaultRemindUsers. The progress shown here is hidden
	 * by whichever callback the model calls next, because all four callbacks hide the same
	 * indicator.
	 */
	@Override
	public void getRemindPeople(int approvalId) {
		materialApplyView.showProgress(true);
		materialApplyModel.getDefaultRemindUsers(approvalId);
	}

	@Override
	public void submit(long id, int postId) {
		materialApplyView.showProgress(true);
		materialApplyModel.submit(id, postId);
	}

	@Override
	public void reject(long id, String reason) {
		materialApplyView.showProgress(true);
		materialApplyModel.reject(id, reason);
	}

}
