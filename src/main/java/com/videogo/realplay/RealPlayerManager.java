/*
 * Wraps one RealPlayer and decides how live video from a camera is fetched. startPlay and
 * newDeviceStartPlay read the play type from the device info and force RTSP for certain forced
 * stream types. Otherwise they pick PSIA, P2P or RTSP from the LAN, UPnP and login state, falling
 * back to RTSP when the first path throws. Camera and device info must be set before playing,
 * because both start methods throw InnerException without them. The stop flag is shared with the
 * player and polled between setup steps, so a pending stop makes a start return false. Recording
 * and capture create their files first and delete them if the player fails.
 */
package com.videogo.realplay;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.camera.CameraInfo;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.HCNetSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PPVClientException;
import com.videogo.exception.PlaySDKException;
import com.videogo.exception.RtspClientException;
import com.videogo.main.AppManager;
import com.videogo.openapi.EzvizAPI;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MediaScanner;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class RealPlayerManager { 
	private  static final  String TAG = "RealPlayerManager";
    /**
     * Pre-stream type markers, exposed for callers; nothing in this class reads them.
     */
    public final static int REAL_PLAY_PRE_STREAM_TYPE_UNINIT = 0;
    public final static int REAL_PLAY_PRE_STREAM_TYPE_NORMAL = 1;
    public final static int REAL_PLAY_PRE_STREAM_TYPE_CHANGE = 2;
    
	/**
	 * Talk mode values for callers; this class only passes through the device's talk support value
	 * via getSupportTalk.
	 */
	public final static int TALK_FULL_DUPLEX = 1;
	public final static int TALK_HALF_DUPLEX = 3;
	
	/**
	 * Play type codes stored into RealPlayer and compared in the start, stop and getType methods;
	 * a device play type of 0 means "choose the path here" rather than a fixed type.
	 */
	public final static int VIDEO_PLAY_TYPE_PISA_INSIDE = 1;
	public final static int VIDEO_PLAY_TYPE_P2P = 2;
	public final static int VIDEO_PLAY_TYPE_RTSP = 3;
	public final static int VIDEO_PLAY_TYPE_PISA_OUTSIDE = 4;
	public final static int VIDEO_PLAY_TYPE_STREAM = 5;
	
	/**
	 * Set through setCameraInfo; every permission getter and both start methods read it, and the
	 * start methods throw if it is null.
	 */
	private CameraInfoEx mCameraInfoEx = null;
	private RealPlayer mRealPlayer = null;
	private AppManager mAppManager = null;
	/**
	 * Looked up from DeviceManager in setCameraInfo or set directly; it supplies the device play
	 * type, LAN/UPnP flags and login ID, and is logged out on stop.
	 */
	private DeviceInfoEx mDeviceInfoEx = null;

	private Context mContext = null;
	/**
	 * Written as 1 when the device gives a fixed play type and 0 when startPlay chooses the path
	 * itself; nothing in this class reads it back.
	 */
	private int mPlayKind = 0;
	/**
	 * Mirror of the flag pushed into RealPlayer by setStopStatus; the start methods return false
	 * as soon as they see it set.
	 */
	private boolean mStopStatus = false;
	private Handler mHandler = null;
	/**
	 * Playback stage kept for callers; this class only stores and returns it.
	 */
	private RealPlayerHelper.PlayStage mRealPlayStage =  RealPlayerHelper.PlayStage.STOP_STAGE;
	
	/**
	 * Stored by setGsmSignalStrength; nothing in this class reads it.
	 */
	private int mGsmSignalStrength = 0;
	
	/**
	 * Video quality level values; getVideoLevel returns the camera's own level, and setVedioMode
	 * sends a level to the server.
	 */
	public final static int VIDEO_LEVEL_FLUNET = 0;
	public final static int VIDEO_LEVEL_BALANCED = 1;
	public final static int VIDEO_LEVEL_HD = 2;

	
	/**
	 * The player is created here, so it exists before any setter forwards to it.
	 */
	public RealPlayerManager(Context context){
		mContext = context;
		mAppManager = AppManager.getInstance();
		mRealPlayer = new RealPlayer(context);
	}
	
	/**
	 *@see com.videogo.realplay.RealPlayer#setHandler(Handler)
	 */
	public void setHandler(Handler h){
		// The same handler is given to the player so that both share one message target.
		mHandler = h;
		mRealPlayer.setHandler(h);
	}
    
	public Handler getHandler(){
		return mHandler;
	}
	
	/**
	 * Stores the camera, resolves its device through DeviceManager by the camera's device ID, then
	 * forwards the camera to the player. A null camera skips the lookup, and a lookup that throws
	 * InnerException is only printed, so mDeviceInfoEx then keeps its earlier value.
	 */
	public void setCameraInfo(CameraInfoEx cameraInfo){
		mCameraInfoEx = cameraInfo;
		
		if(null != mCameraInfoEx){
			try {
				mDeviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(mCameraInfoEx.getDeviceID());
			} catch (InnerException e) {
				e.printStackTrace();
			}  
		}
		
		mRealPlayer.setCameraInfo(mCameraInfoEx);
	}
	
	public void setDeviceInfoEx(DeviceInfoEx deviceInfoEx){
		mDeviceInfoEx = deviceInfoEx;
	}
	
	public DeviceInfoEx getDeviceInfoEx() {
		return mDeviceInfoEx;
	}
	
	public CameraInfoEx getCameraInfoEx() {
		return mCameraInfoEx;
	}
	
	public int getRealPlayType(){
		return mRealPlayer.getRealPlayType();
	}
	
	/**
	 * Each device-backed getter below returns 0 when no device info has been resolved, so callers
	 * can query before setCameraInfo without a null check.
	 */
	public int getSupportTalk(){
		if(null == mDeviceInfoEx){
			return 0;
		} 
		return mDeviceInfoEx.getSupportTalk();
	}

	public int getSoundLocalizationStatus(){
		if(null == mDeviceInfoEx){
			return 0;
		} 
		return mDeviceInfoEx.getSoundLocalizationStatus();
	}
	
	//设置声源定位状态
	public void setSoundLocalizationStatus(int status){
		if(null == mDeviceInfoEx){
			return;
		} 
		mDeviceInfoEx.setSoundLocalizationStatus(status);
	}
	
	/**
	 * The camera-backed getters return 0 when no camera is set; capture and record permission
	 * instead default to 1.
	 */
	public int getVideoLevel(){
		if ( null == mCameraInfoEx){
			return 0;
		}
		return mCameraInfoEx.getVideoLevel();
	}
	
	public String getCapability() {
		if ( null == mCameraInfoEx){
			return "";
		}
		return mCameraInfoEx.getCapability();
	}
	
	public int getRealPlayPermission(){
		if ( null == mCameraInfoEx){
			return 0;
		}
		return mCameraInfoEx.getRealPlayPermission();
	}
	
	public int getRemotePlayPermission(){
		if ( null == mCameraInfoEx){
			return 0;
		}
		return mCameraInfoEx.getRemotePlayPermission();
	}
	
	public int getMessagePermission(){
		if ( null == mCameraInfoEx){
			return 0;
		}
		return mCameraInfoEx.getMessagePermission();
	}
	
	public int getTalkPermission(){
		if ( null == mCameraInfoEx){
			return 0;
		}
		return mCameraInfoEx.getTalkPermission();
	}
	
	public int getQualityPermission(){
		if ( null == mCameraInfoEx){
			return 0;
		}
		return mCameraInfoEx.getQualityPermission();
	}
	
	/**
	 * Unlike most permissions, this defaults to 1 when no camera is set.
	 */
	public int getCapturePermission(){
		if ( null == mCameraInfoEx){
			return 1;
		}
		return mCameraInfoEx.getCapturePermission();
	}
	
	/**
	 * Also defaults to 1 without a camera, matching capture permission.
	 */
	public int getRecordPermission(){
		if ( null == mCameraInfoEx){
			return 1;
		}
		return mCameraInfoEx.getRecordPermission();
	}
	
	public int getSharePermission(){
		if ( null == mCameraInfoEx){
			return 0;
		}
		return mCameraInfoEx.getSharePermission();
	}
	
	public int getPtzPermission(){
		if ( null == mCameraInfoEx){
			return 0;
		}
		return mCameraInfoEx.getPtzPermission();
	}
	
	public int getSpeechPermission() {
		if ( null == mCameraInfoEx){
			return 0;
		}
		return mCameraInfoEx.getSpeechPermission();
	}
	
	public int getSupportPtzPrivacy() {
		if ( null == mCameraInfoEx ){
			return 0;
		}
		return 0;
	}
	
	public int getSupportSsl() {
		if ( null == mCameraInfoEx ){
			return 0;
		}
		return 0;
	}
	
	public int getSupportPtzTopBottomMirror() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getSupportPtzTopBottomMirror();
	}
	
	public int getSupportPtzLeftRightMirror() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getSupportPtzLeftRightMirror();
	}
	
	public int getSupportPtzCenterMirror() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getSupportPtzCenterMirror();
	}
	
	public int getSupportPtzFigureCruise() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getSupportPtzFigureCruise();
	}
	
	public int getSupportPtzCommonCruise() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getSupportPtzCommonCruise();
	}
	
	public int getSupportPtzZoom() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getSupportPtzZoom();
	}
	
	public int getSupportPtz45Degree() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getSupportPtz45Degree();
	}
	
	public int getSupportPtzLeftRight() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getSupportPtzLeftRight();
	}
	
	public int getSupportPtzTopBottom() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getSupportPtzTopBottom();
	}
	
	public int getPrivacyStatus() {
		if ( null == mDeviceInfoEx ){
			return 0;
		}
		return mDeviceInfoEx.getPrivacyStatus();
	}
	
	/**
	 * Changes only the in-memory device info; without device info the call does nothing.
	 */
	public void setPrivacyStatus(int status) {
		if ( null == mDeviceInfoEx ){
			return;
		}
		mDeviceInfoEx.setPrivacyStatus(status);
	}
		
	public int getPrivacyPermission() {
		if ( null == mCameraInfoEx ){
			return 0;
		}
		return 0;
	}
	
	public RealPlayer getRealPlayer(){
		return mRealPlayer;
	}
	
	/**
	 * Pushes the flag into the player as well, so a stop reaches it even in the middle of a start.
	 */
	public void setStopStatus(boolean status){
		mStopStatus = status;
		mRealPlayer.setStopStatus(status);
	}
	
	public boolean getStopStatus(){
		return mStopStatus;
	}
	
	public RealPlayerHelper.PlayStage  getRealPlayStage(){
		return mRealPlayStage;
	}
	
	public void setRealPlayStage(RealPlayerHelper.PlayStage stage){
		mRealPlayStage = stage;
	}
	
	
	public void   setGsmSignalStrength(int gsm){
		mGsmSignalStrength = gsm;
	}
	
	/**
	 * Sets RTSP as the player's play type on both paths; the device and app network types are read
	 * only for logging. The start methods call this before testing for P2P.
	 */
	private void checkNetType(){
		if(null == mDeviceInfoEx){
			mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_RTSP);
			return;
		}
		int deviceNet = mDeviceInfoEx.getNetType();
		int curNet = mAppManager.getNetType();
        
		LogUtil.debugLog(TAG, deviceNet+"");
		LogUtil.debugLog(TAG, curNet+"");
		  mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_RTSP);		
	}
	
	/**
	 * Starts live play on the older path; the result is true once a path has been started or the
	 * type matched no case, and false only when the stop flag is seen. When the device gives no
	 * play type, the path is chosen from the login state and this class's network check.
	 */
	public boolean startPlay() throws HCNetSDKException, PlaySDKException, RtspClientException, 
								InnerException,  BaseException, CASClientSDKException {
		if (mStopStatus){
			return false;
		}
		
		if(null == mCameraInfoEx || null == mDeviceInfoEx){
			throw new InnerException("input param eques null",400002);
		}
		
		
		// The camera's stream type is passed unchanged to the player here, whereas
		// newDeviceStartPlay maps it to 1 or 2.
		int streamType = mCameraInfoEx.getStreamType(); 
		int iVideoPlayType = mDeviceInfoEx.getRealPlayType();
		

    	// A forced stream type of 3 always means RTSP; 1005 or 1004 means RTSP only when the
    	// connection type is not 3. For example, force type 1004 with connection type 1 gives
    	// RTSP, while with connection type 3 the device type is kept.
    	if(mCameraInfoEx.getForceStreamType() == 3 ||((mCameraInfoEx.getForceStreamType() == 1005
     			|| mCameraInfoEx.getForceStreamType() == 1004) && (ConnectionDetector.getConnectionType(mContext) != 3))){ 
    		iVideoPlayType = VIDEO_PLAY_TYPE_RTSP;
    	}
    	
		// Checked again because the steps above may take a while and a stop may have been
		// requested meanwhile.
		if (mStopStatus){
			return false;
		}
		

		if(iVideoPlayType != 0){
			mPlayKind = 1;
			mRealPlayer.setRealPlayType(iVideoPlayType);
			switch(iVideoPlayType){
			case VIDEO_PLAY_TYPE_PISA_INSIDE:
			{
				// In this explicit branch a login failure throws HCNetSDKException out of
				// startPlay, unlike the play-type-0 branch, which catches it.
				long iLoginID = mDeviceInfoEx.getLoginID(true); 
                LogUtil.debugLog(TAG,"By PSIA get stream...");
                mRealPlayer.startPlay((int)iLoginID, mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
                break;
			}
				
			case VIDEO_PLAY_TYPE_P2P: 
			{
                try 
	    		{
                	LogUtil.debugLog(TAG,"By P2P get stream...");
                	// On PPVClientException the P2P session is stopped before switching the type
                	// to RTSP, so the player does not hold two sessions.
                	mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_P2P);
    	    		mRealPlayer.startPlayByPPVClient(mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
	    		}
	    		catch (PPVClientException e) 
	    		{
	    			LogUtil.debugLog(TAG,"By RTSP get stream...");
	    			mRealPlayer.stopPlayByPPVClient();
	    			mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_RTSP);
    				mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);    				
    				break;
    			}
				break;
			}
		
				
			case VIDEO_PLAY_TYPE_RTSP:{
				LogUtil.debugLog(TAG,"By RTSP get stream...");
				mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);
    			break;
			}
				
			// Other play type codes start no stream here and the method still returns true.
			default:
				break;
			}
		}else{
			
				// play type 0: pick the stream path from the LAN / login state
				mPlayKind = 0; 
				//判断是否在局域网
				int inlan = mDeviceInfoEx.getInUpnp();
				if(mStopStatus){
					return false;
				} 
				// -1 marks a failed login; the HCNetSDKException is caught so that the code falls
				// through to the network-based choice instead of failing.
				long iLoginID = -1;
				try{ 
					iLoginID = mDeviceInfoEx.getLoginID(true);
				}catch(HCNetSDKException e){
					e.printStackTrace();
					iLoginID = -1;
				}
				
				// PSIA is used whenever a login ID was obtained, whether or not the device reports
				// UPnP. The UPnP value only decides whether the extra stop check below runs first.
				if(inlan == 1 && iLoginID != -1){ 
					LogUtil.debugLog(TAG,"By PSIA get stream...");
					mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_PISA_INSIDE);
					mRealPlayer.startPlay((int)iLoginID, mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
				}else{
					if (mStopStatus){
						return false;
					} 
					if(iLoginID != -1){
						LogUtil.debugLog(TAG,"By PSIA get stream...");
						mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_PISA_INSIDE);
						mRealPlayer.startPlay((int)iLoginID, mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
					}else{
						// The play type set by checkNetType decides between trying P2P, with an
						// RTSP fallback, and going straight to RTSP.
						checkNetType();
						if (mRealPlayer.getRealPlayType() == VIDEO_PLAY_TYPE_P2P) {
							try {
								LogUtil.debugLog(TAG,"By P2P get stream...");
								mRealPlayer.startPlayByPPVClient(mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
							} catch (PPVClientException e) {
								LogUtil.debugLog(TAG,"By RTSP get stream...");
								mRealPlayer.stopPlayByPPVClient();
								mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_RTSP);	
								mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);
							}
						} else {
							LogUtil.debugLog(TAG,"By RTSP get stream...");
							mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);
						}
				}
									
			}
		
		}
		return true;
	}
	
	/**
	 * Starts live play for devices on the CAS path. Each CAS start is wrapped so that a
	 * CASClientSDKException stops that session and retries over RTSP. Returns false only when the
	 * stop flag is seen.
	 */
	public boolean newDeviceStartPlay() throws HCNetSDKException, PlaySDKException, RtspClientException, 
					InnerException,CASClientSDKException,BaseException{ 
		if (mStopStatus){
			return false;
		}
        
    	// The camera's stream type is mapped to 1 when it is 0 and to 2 for any other value; for
    	// example, stream type 1 is sent as 2.
    	int streamType = 1; 

		if(null == mCameraInfoEx || null == mDeviceInfoEx){
			throw new InnerException("input param eques null",400002);
		}
		if(mCameraInfoEx.getStreamType() != 0){
			streamType = 2;						
		} 

		int iVideoPlayType;
		
   	    // Shared cameras always use RTSP regardless of the device's play type; the forced-stream
   	    // check below can also set RTSP.
   	    if(mCameraInfoEx.isSharedCamera()){
   		   iVideoPlayType = VIDEO_PLAY_TYPE_RTSP;
   	    } else{ 
   	    	iVideoPlayType = mDeviceInfoEx.getRealPlayType();
   	    }
		
    	if(mCameraInfoEx.getForceStreamType() == 3 ||((mCameraInfoEx.getForceStreamType() == 1005
     			|| mCameraInfoEx.getForceStreamType() == 1004) && (ConnectionDetector.getConnectionType(mContext) != 3))){ 
    		iVideoPlayType = VIDEO_PLAY_TYPE_RTSP;
    	}
    	
		if (mStopStatus){
			return false;
		}
		
		// With play type 0, LAN membership is checked first, then UPnP, then this class's network
		// check, in that order.
		if(iVideoPlayType == 0){
			LogUtil.infoLog("RealPlayerManager","newDeviceStartPlay: " +  this +""+ mDeviceInfoEx.getDeviceID());
			//判断是否在局域网
			boolean inlan = false;
			if(mDeviceInfoEx.getInLan() == 1){
				inlan = true;
			}
			// Posts the device ID and LAN flag as a log message through Utils; it does not affect
			// the path chosen.
			Utils.showLogAsyn(mContext, mDeviceInfoEx.getDeviceID() +""+ inlan);
			if(mStopStatus){
				return false;
			}
			// In LAN the player's type is set to PISA_INSIDE before the CAS start, so a later stop
			// and getType see the right type; failure falls back to RTSP.
			if(inlan){ 
				try{
					LogUtil.debugLog(TAG,"By PSIA get stream...");
					mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_PISA_INSIDE);
					mRealPlayer.newDeviceStartPlay(mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
				}catch(CASClientSDKException e){
					mRealPlayer.newDeviceStopPlay();
					LogUtil.debugLog(TAG,"By RTSP get stream...");
					mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_RTSP);	
					mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);
				}
						
			}else{
				LogUtil.infoLog("RealPlayerManager","newDeviceStartPlay: " +  this +""+ mDeviceInfoEx.getDeviceID());
				int outlan = mDeviceInfoEx.getInUpnp();
				Utils.showLogAsyn(mContext, mDeviceInfoEx.getDeviceID() +""+ outlan);
				if(mStopStatus){
					return false;
				} 	
				// Reachable from outside the LAN through UPnP: the same CAS start is tried,
				// labelled PISA_OUTSIDE.
				if(outlan == 1){
					try{
						LogUtil.debugLog(TAG,"By PSIA get stream...");
						mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_PISA_OUTSIDE);
						mRealPlayer.newDeviceStartPlay(mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
					}catch(CASClientSDKException e){
						mRealPlayer.newDeviceStopPlay();
						LogUtil.debugLog(TAG,"By RTSP get stream...");
						mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_RTSP);	
						mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);
					}								
				}else{
					checkNetType();

					if (mRealPlayer.getRealPlayType() == VIDEO_PLAY_TYPE_P2P) {
						try {
							LogUtil.debugLog(TAG,"By P2P get stream...");
							mRealPlayer.newDeviceStartPlay(mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
						} catch (CASClientSDKException e) {
							mRealPlayer.newDeviceStopPlay();

							LogUtil.debugLog(TAG,"By RTSP get stream...");
							mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_RTSP);	
							mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);
						}

					} else {
						LogUtil.debugLog(TAG,"By RTSP get stream...");
						mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);
					}					
				}
								
			}
		}else
		{
			// The type is set before the switch so that the player reports it even if the start
			// throws an exception that is not caught here.
			mRealPlayer.setRealPlayType(iVideoPlayType);
			switch(iVideoPlayType){
			case VIDEO_PLAY_TYPE_P2P: 
			{
	    		
                	LogUtil.debugLog(TAG,"By P2P get stream...");
                	mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_P2P);	
                	try {
						mRealPlayer.newDeviceStartPlay(mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
					} catch (CASClientSDKException e1) {
						LogUtil.debugLog(TAG,"By RTSP get stream...");
						mRealPlayer.newDeviceStopPlay();
						mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_RTSP);	
						mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);
					}	    		
                
				break;				
			}
		    // The outside and inside PSIA types share one CAS start; iVideoPlayType keeps which
		    // one was chosen.
		    case VIDEO_PLAY_TYPE_PISA_OUTSIDE: 
			case VIDEO_PLAY_TYPE_PISA_INSIDE:
			{
				   try{
					   LogUtil.debugLog(TAG,"By PSIA get stream...");
					   mRealPlayer.setRealPlayType(iVideoPlayType);
					   mRealPlayer.newDeviceStartPlay(mCameraInfoEx.getChannelNo(), streamType,mDeviceInfoEx);
				   	}catch(CASClientSDKException e){
				   	    mRealPlayer.newDeviceStopPlay();
				   		LogUtil.debugLog(TAG,"By RTSP get stream...");
				   		mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_RTSP);	
				   		mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);					   		
				   	}
					break;
	    	}
				
			case VIDEO_PLAY_TYPE_RTSP:{
				LogUtil.debugLog(TAG,"By RTSP get stream...");
				mRealPlayer.startPlayByRtspClient(mDeviceInfoEx, mCameraInfoEx.getChannelNo(), streamType);
				break;
			}							
			// Any other type, including STREAM, starts nothing and returns true.
			default:
				return true;			
			}
		}

		return true;
	}
	
	/**
	 * Stops only the session matching the player's current type; types 4 and 5 match no branch
	 * here. The device is logged out in every case, so the next start must log in again.
	 */
	public void stopPlay(CameraInfo cameraInfo){
		int ty = mRealPlayer.getRealPlayType();
		
		if(ty == VIDEO_PLAY_TYPE_PISA_INSIDE){
			 LogUtil.debugLog(TAG, "stopPlay->stop PSIA");
			 mRealPlayer.stopPlay();
		}else if(ty == VIDEO_PLAY_TYPE_P2P){
			LogUtil.debugLog(TAG, "stopPlay->stop p2p");
			mRealPlayer.stopPlayByPPVClient();			
		}else if(ty == VIDEO_PLAY_TYPE_RTSP){
			LogUtil.debugLog(TAG, "stopPlay->stop rtsp");
			mRealPlayer.stopPlayByRtspClient();
		}
		
		if(null != mDeviceInfoEx){
			mDeviceInfoEx.logout();
		}
	}
	
	/**
	 * Creates the record file and a ".jpeg" thumbnail under sdCardPath and starts recording into
	 * them, returning the thumbnail path rather than the recording path. A null or empty root, a
	 * missing camera or a failed path generation throws InnerException before any file exists.
	 */
	public String startRecord(final String sdCardPath, final Resources res, final int typeKind) throws HCNetSDKException,
							InnerException,PlaySDKException,RtspClientException{
		
		if(null == sdCardPath || null == mCameraInfoEx){
			throw new InnerException("obj == null",400001);
		}
		if(sdCardPath.equalsIgnoreCase("")){
			throw new InnerException("root path error",400002);
		}
		
		String pictureFilePath;
		try {
			pictureFilePath = GenerateFilePath.generateFilePath( sdCardPath,
					mCameraInfoEx.getCameraID(), mCameraInfoEx.getDeviceID());
		} catch (IOException e1) { 
			throw new InnerException(e1.getLocalizedMessage());
		}
		if (null == pictureFilePath) {			
			throw new InnerException("file path == null",400001);
		}
				
		String thumbnailPath = GenerateFilePath.generateThumbnailPath(pictureFilePath);
		if(null == thumbnailPath){
			throw new InnerException("thumbnail path == null",400001);
			
		}
		// The record file has no extension appended, while the thumbnail path gets ".jpeg".
		String recordFilePath = pictureFilePath + "";
		String thumnailFilePath =thumbnailPath + ".jpeg"; 
		// Both files are attempted even if the first creation fails, so the cleanup below deletes
		// whichever one was created.
		boolean bCreatFileOk = true;
		File pictureFile = new File(recordFilePath);
		if (!pictureFile.exists()) {
			try {
				pictureFile.createNewFile();
			} catch (IOException e) {			 
				e.printStackTrace();
				bCreatFileOk = false;
			}
		}
		 
		File thumbnailFile = new File(thumnailFilePath);
		if(!thumbnailFile.exists()){ 
			 try {
				thumbnailFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				bCreatFileOk = false;
			} 
		}
		
		// Any creation failure deletes both files and aborts; a failed delete is only logged.
		if(!bCreatFileOk){
			if(!pictureFile.delete()){
				LogUtil.errorLog(TAG, "pictureFile.delete fail");
			}
			if(!thumbnailFile.delete()){
				LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
			}
			
			throw  new InnerException("IO Exception");
		}
		 
		// If the player rejects the start, both empty files are removed before the exception is
		// rethrown, leaving no orphan files behind.
		try {
			mRealPlayer.startRecord(recordFilePath,thumnailFilePath,res,typeKind);
		} catch (PlaySDKException e) {
			if(!pictureFile.delete()){
				LogUtil.errorLog(TAG, "pictureFile.delete fail");
			}
			if(!thumbnailFile.delete()){
				LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
			}
			throw e;
		} catch (InnerException e) {
			if(!pictureFile.delete()){
				LogUtil.errorLog(TAG, "pictureFile.delete fail");
			}
			if(!thumbnailFile.delete()){
				LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
			}
			throw e;
		} 
		
		// The media scan runs only after recording has started successfully.
		MediaScanner ms = new MediaScanner(mContext);
		ms.scanFile(recordFilePath,"");
		return thumnailFilePath;
	}
	
	public void stopRecord(){
		mRealPlayer.stopRecord();
	}

	
	public boolean isSoundOpen(){
		return mRealPlayer.isSoundOpen();
	}
	
	public boolean openSound(){
		return mRealPlayer.openSound();
	}
	 
	 
	public void closeSound(){
		mRealPlayer.stopSound();
	}
	
	/**
	 * Stops the ad and every stream path regardless of current type, then logs out, so it is safe
	 * to call when the active path is unknown.
	 */
	public void stopAllRealPlay(){
		
		stopAdPlay();
		mRealPlayer.stopPlay();
		mRealPlayer.stopPlayByPPVClient();
		mRealPlayer.newDeviceStopPlay();
		mRealPlayer.stopPlayByRtspClient();
		if(null != mDeviceInfoEx){
			mDeviceInfoEx.logout();
		}
		
	}
	
	/**
	 * Builds a diagnostic string: app net type, "|", device net type, a path label, then total
	 * play time. For example, app type 1, device type 2 and a PISA_INSIDE session on a V17 device
	 * give "1|2CAS->INSIDE" followed by the time. P2P and RTSP add no label, and STREAM is
	 * labelled only for V17 devices.
	 */
	public String getType(){
		if(null  == mDeviceInfoEx){
			return "";
		}
		String str = "";
		int type = mRealPlayer.getRealPlayType();
		if(mDeviceInfoEx.isSupportV17()){
			
			if ( type == VIDEO_PLAY_TYPE_PISA_INSIDE ){
				str = "CAS->INSIDE";
			} else if(type == VIDEO_PLAY_TYPE_PISA_OUTSIDE ){
				str = "CAS->OUTSIDE";
			}else if(type == VIDEO_PLAY_TYPE_P2P ){
				str = "";			
			}else if(type == VIDEO_PLAY_TYPE_RTSP ){
				str = "";			
			} else if(type == VIDEO_PLAY_TYPE_STREAM){
				str = "STREAM";
			}						
		}else{		
			if ( type == VIDEO_PLAY_TYPE_PISA_INSIDE ){
				str = "PSIA_INSIDE";
			} else if(type == VIDEO_PLAY_TYPE_PISA_OUTSIDE ){
				str = "PISA_OUTSIDE";
			}else if(type == VIDEO_PLAY_TYPE_P2P ){
				str = "";			
			}else if(type == VIDEO_PLAY_TYPE_RTSP ){
				str = "";			
			}
		}		
		return "" + mAppManager.getNetType() +"|"+ mDeviceInfoEx.getNetType() + "" + str +""+mRealPlayer.getPlayTimeInfo().getTotalTime();
	}

	
	/**
	 * Requires a camera to be set, since its channel number is sent with the light level.
	 */
	public void f1SetLight(int light) throws CASClientSDKException {
		int channelNo =	mCameraInfoEx.getChannelNo(); 
		mRealPlayer.f1SetLight(channelNo, light);
	}
	
	//获取灯光状态
	public int f1GetLight() throws CASClientSDKException {
 	   return mRealPlayer.f1GetLight();
	}

	/**
	 * Captures a frame to "<path>.jpg" with a "<thumbnail>.jpg" beside it and returns the picture
	 * path. For example, a generated path P becomes P.jpg. File creation and cleanup follow the
	 * same rules as startRecord.
	 */
	public String capturePicture(final String sdCardPath, final Resources res, final int typeKind)
			throws InnerException, PlaySDKException { 
		
		if(null == sdCardPath || null == mCameraInfoEx){
			throw new InnerException("obj == null",400001);
		}
		if(sdCardPath.equalsIgnoreCase("")){
			throw new InnerException("root path error",400002);
		}
		
		String pictureFilePath;
		try {
			pictureFilePath = GenerateFilePath.generateFilePath( sdCardPath,
					mCameraInfoEx.getCameraID(), mCameraInfoEx.getDeviceID());
		} catch (IOException e1) { 
			throw new InnerException("IOException generate file path fail" + e1.getLocalizedMessage());
		}
		if (null == pictureFilePath) {			
			throw new InnerException("generate file path == null",400001);
		}
				
		String thumbnailPath = GenerateFilePath.generateThumbnailPath(pictureFilePath);
		if(null == thumbnailPath){
			throw new InnerException("generate thumbnail file path == null",400001);
		}
		
		String picFilePath =pictureFilePath + ".jpg";
		String thumnailFilePath = thumbnailPath + ".jpg";
		boolean bCreatFileOk = true;
		File pictureFile = new File(picFilePath);
		if (!pictureFile.exists()) {
			try {
				pictureFile.createNewFile();
			} catch (IOException e) {			 
				e.printStackTrace();
				bCreatFileOk = false;
			}
		}
		 
		File thumbnailFile = new File(thumnailFilePath);
		if(!thumbnailFile.exists()){ 
			 try {
				thumbnailFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				bCreatFileOk = false;
			} 
		}
		
		if(!bCreatFileOk){
			if(!pictureFile.delete()){
				LogUtil.errorLog(TAG, "pictureFile.delete fail");
			}
			if(!thumbnailFile.delete()){
				LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
			}
			throw  new InnerException("IOException creat file fail");
		}
		 
		try {
			// A failed capture deletes both files and rethrows, so the caller never gets a path to
			// an empty file.
			mRealPlayer.capturePictrue(picFilePath,thumnailFilePath,res,typeKind);
		} catch (PlaySDKException e) {
			if(!pictureFile.delete()){
				LogUtil.errorLog(TAG, "pictureFile.delete fail");
			}
			if(!thumbnailFile.delete()){
				LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
			}
			throw e;
		} catch (InnerException e) {
			if(!pictureFile.delete()){
				LogUtil.errorLog(TAG, "pictureFile.delete fail");
			}
			if(!thumbnailFile.delete()){
				LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
			}
			throw e;
		} 
		
		// The scan runs only after a successful capture, passing "jpg" where startRecord passes an
		// empty string.
		MediaScanner ms = new MediaScanner(mContext);
		ms.scanFile(picFilePath, "jpg");
		return picFilePath; 
	}
	
	public byte[] getPictrue() throws PlaySDKException, InnerException{
		return mRealPlayer.getPictrue();
	}
	
 
	public Calendar getOSDTime(){
		return mRealPlayer.getOSDTime();
	}
	
	/**
	 * Uses the camera passed in, not the stored one, to send the level to the server through
	 * EzvizAPI.
	 */
	public void setVedioMode(CameraInfoEx cameraInfo, int videoLevel) throws BaseException{
		EzvizAPI.getInstance().setDeviceVideoLevel(cameraInfo.getCameraID(), cameraInfo.getDeviceID(), cameraInfo.getChannelNo(), videoLevel);
	}
	
	public int getStatus(){
		return mRealPlayer.getStatus(); 
	}
	
	
	public void setPlaySurface(SurfaceHolder surface){
		mRealPlayer.setPlaySurface(surface);
	}
	
	public SurfaceHolder getPlaySurface(){
		return  mRealPlayer.getPlaySurface();
	}
	
	public boolean startAdPlay(){
		return  mRealPlayer.startAdPlay();
	}

	public void stopAdPlay(){
		mRealPlayer.stopAdPlay();
	}
	
	public long getStreamFlow() {
		return mRealPlayer.getStreamFlow();
	}
	
	/**
	 * Adds the player's byte count since the last reset to the persisted totals. Total flow always
	 * grows and current flow is replaced; for example, total 1000 with 200 new bytes becomes 1200.
	 * Month flow accumulates when the first six characters of the stored and new date strings
	 * match and otherwise restarts at the new count. Day flow does the same on a full string
	 * match.
	 */
	public void setStreamFlow() {
		LocalInfo localInfo = LocalInfo.getInstance();
		long totalflow = getStreamFlow();

		String lastStr = localInfo.getDate();
		Calendar cal = Calendar.getInstance();
		String curStr = String.format("", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
		
		localInfo.setTotleFlow(localInfo.getTotleFlow() + totalflow);	
		localInfo.setCurFlow(totalflow);
		if(lastStr.substring(0,6).equalsIgnoreCase(curStr.substring(0,6))){//在同一个月中，累加流量值
			localInfo.setMonthFlow(localInfo.getMonthFlow() + totalflow);
		} else {//将月流量设置为本次流量
			localInfo.setMonthFlow(totalflow);
		}
		if(lastStr.equalsIgnoreCase(curStr)){//在同一天中，累加流量值
			localInfo.setTodayFlow(localInfo.getTodayFlow() + totalflow);
		} else {//将日流量设置为本次流量
			localInfo.setTodayFlow(totalflow);
		}
		localInfo.setDate(curStr);			
				
		// The player's counter is reset after saving so that the next call does not count the same
		// bytes twice.
		resetStreamFlow();
	}
	
	public void resetStreamFlow() {
		mRealPlayer.resetStreamFlow();
	}
	
	/**
	 * Forwards the source and display rectangles to the player; bCreate is passed through
	 * unchanged.
	 */
	public void setDisplayRegion(boolean bCreate, CustomRect rtSrcRate, CustomRect rtDisplayRate) throws PlaySDKException, InnerException{
		mRealPlayer.setDisplayRegion(bCreate, rtSrcRate, rtDisplayRate);
	}
}
