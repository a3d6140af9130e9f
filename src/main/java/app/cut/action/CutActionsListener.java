package app.cut.action;

import android.view.View;

import app.base.toolbar.ToolbarListener;

/**
 * 剪辑工具栏交互
 *
 */

public interface CutActionsListener extends ToolbarListener
{
	//导入回调
    void audioAction(View view);

    //撤销
	void canel(View view);

	//确认
	void confirm(View view);
}
