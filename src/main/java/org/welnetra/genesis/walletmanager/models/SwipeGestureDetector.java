/*
 * Turns fling gestures into one of four swipe callbacks. The listener passed to the constructor is
 * captured by an inner gesture listener, which compares how far the touch moved on each axis and
 * reports the dominant direction once that distance reaches the minimum.
 */
package org.welnetra.genesis.walletmanager.models;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureDetector extends GestureDetector{

	private OnSwipeListener onSwipeListener;
	private static final int DELTA_MIN = 50; //Minimal distance between touch down and touch up
	
	public interface OnSwipeListener{
		void onSwipeTopToBottom();
		void onSwipeBottomToTop();
		void onSwipeLeftToRight();
		void onSwipeRightToLeft();
	}
	
	public SwipeGestureDetector(Context c, final OnSwipeListener onSwipeListener) {
		super(c, new GestureDetector.SimpleOnGestureListener() {
			
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
					float velocityY) {

				// With no listener the fling is reported as unhandled; otherwise it returns true,
				// even when the movement is too short to count.
				if(onSwipeListener == null) return false;
				
				float deltaX = e2.getX() - e1.getX();
				float deltaY = e2.getY() - e1.getY();
			   
			   // The larger axis wins, and an exact tie goes to the vertical branch. For example,
			   // down at (200,100) and up at (120,120) gives deltaX -80 and deltaY 20: horizontal,
			   // 80 reaches 50, and the negative sign means right to left.
			   if(Math.abs(deltaX) > Math.abs(deltaY)){
				   if(Math.abs(deltaX) >= DELTA_MIN){
				   
					   if(deltaX < 0) {
						   /**
						    * from right to left
						    */
					       onSwipeListener.onSwipeRightToLeft();
					   }else{
						   /**
						    * from left to right
						    */
					        onSwipeListener.onSwipeLeftToRight();
					   }
				   }
			   }else{
				   
				   if(Math.abs(deltaY) >= DELTA_MIN){
					   
					   
					   // Screen y grows downward, so a negative deltaY means the finger moved up.
					   if(deltaY < 0) {
						   /**
						    * from bottom to top
						    */
					        onSwipeListener.onSwipeBottomToTop();
					   } else {
						   /**
						    * from top to bottom
						    */
                            onSwipeListener.onSwipeTopToBottom();
					   }
				   }
			   }
			   return true;
			}
		});

		this.onSwipeListener = onSwipeListener;
	}



}
