package commonlib.ui.activity;

/**
 * 进入类页面的基类: a BaseActivity; its subclasses use only what BaseActivity gives.
 */
public class EnterActivity extends BaseActivity {
}
