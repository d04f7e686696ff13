/*
 * Posted by AddRecordFragment once a save finishes; running it sends a back press to that
 * fragment's activity.
 */
package com.app.android.fragment;

class SaveDoneRunnable implements Runnable
{
    private final AddRecordFragment owner;

    SaveDoneRunnable(AddRecordFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.getActivity().onBackPressed();
    }
}
