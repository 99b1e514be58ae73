/*
 * Tests the note features against the app's real SQLite helper: the main tabs, the home note list
 * kept by RecordActivity, and the categorised notebook made of NewActivity, TrashActivity and
 * TypeManagerActivity. The static helpers below are shared by the tests. They seed and count rows
 * in the info and style tables, read a list's visible text, find views inside dialogs and popups,
 * and drive popup menus and confirm dialogs. Each test builds its screens itself, then checks both
 * what is shown and what ends up in the database. Note rows use trash 1 for live notes and trash 0
 * for binned ones.
 */
package com.daltetro.notbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.daltetro.notbook.ui.activity.RecordActivity;
import com.daltetro.notbook.ui.activity.notbook.MyDBHelper;
import com.daltetro.notbook.ui.activity.notbook.NewActivity;
import com.daltetro.notbook.ui.activity.notbook.TrashActivity;
import com.daltetro.notbook.ui.activity.notbook.TypeManagerActivity;
import com.daltetro.notbook.ui.fragment.HomeFragment;
import com.daltetro.notbook.ui.fragment.MineFragment;
import com.daltetro.notbook.ui.fragment.MoneyFragment;
import com.daltetro.notbook.ui.fragment.RecordFragment;
import com.daltetro.notbook.ui.fragment.ToolFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

/** Jobs 7-11: the main tabs, the notes list, the categorised notebook, its bin and its categories. */
public class NotesTest extends AppTest {

    /**
     * Every helper goes through this handle, so seeded rows and the rows the screens write share
     * one database, the MyDBHelper singleton bound to the Robolectric application.
     */
    static SQLiteDatabase db() {
        return MyDBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * A null where counts every row of the table; otherwise where is the SQL condition without the
     * WHERE keyword.
     */
    static long count(String table, String where) {
        return DatabaseUtils.queryNumEntries(db(), table, where);
    }

    /** A note as NewActivity stores it (nothing in the app bins one: binned notes, trash 0, are stored here); longer text = newer. */
    static long note(String text, int typeId, int trash) {
        // Returns the row id that insert gives (-1 if the insert fails), so tests can refer to the
        // exact note later.
        ContentValues v = new ContentValues();
        v.put("text", text);
        v.put("type_id", typeId);
        // The last digit of the seconds is the text's length: "旧甲" gets second 2 and "旧乙乙" second
        // 3, so the longer text sorts as newer.
        v.put("date", "2024-01-01 10:00:0" + text.length());
        v.put("trash", trash);
        v.put("mtitle", text);
        return db().insert("info", null, v);
    }

    /**
     * Idles first, so any pending reload has run before the list's text is read.
     */
    static String shown(Activity a, int listId) {
        idle();
        return texts(a.findViewById(listId));
    }

    /**
     * Depth-first, parent before children: returns the first view of type c in v's tree, or null
     * if there is none.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T first(View v, Class<T> c) {
        if (c.isInstance(v)) {
            return (T) v;
        }
        // A view that is not a ViewGroup fails the loop condition at once, so leaves end the
        // search without a cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), c);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Asserts that the newest dialog shows message before confirming it, so a test cannot press OK
     * on the wrong dialog.
     */
    static void positive(String message) {
        AlertDialog d = (AlertDialog) latestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains(message));
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void mainTabsShowTheirFragments() throws Exception {
        loginAs("13800000701", "pass701");
        MainActivity main = start(MainActivity.class);
        // tabs, pages and shows are parallel arrays: tab i must show fragment pages[i] with text
        // shows[i]. The home tab comes last, so switching away from the default page and back is
        // covered.
        int[] tabs = {R.id.tab_record, R.id.tab_money, R.id.tab_tool, R.id.tab_mine, R.id.tab_home};
        Class<?>[] pages = {RecordFragment.class, MoneyFragment.class, ToolFragment.class, MineFragment.class, HomeFragment.class};
        String[] shows = {"看视频领金币", "邀请码：", "水平仪", "退出登录", "记事本"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            // The fragment whose user-visible hint is set is taken as the current page; get()
            // fails the test if no fragment has it.
            Fragment f = main.getSupportFragmentManager().getFragments().stream()
                    .filter(Fragment::getUserVisibleHint).findFirst().get();
            assertEquals(pages[i], f.getClass());
            String s = shows[i];
            waitFor(() -> texts(f.getView()).contains(s));
            for (int tab : tabs) {
                // Only the tapped tab is blue (#0091fc); every other tab must be back to black.
                assertEquals(tab == tabs[i] ? Color.parseColor("#0091fc") : Color.BLACK,
                        ((TextView) main.findViewById(tab)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void homeNotesAddEditDelete() {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        click(main, R.id.iv_add);
        RecordActivity rec = next(main);
        assertEquals("添加记事", rec.getSupportActionBar().getTitle());
        type(rec, R.id.et_title, "购物");
        click(rec, R.id.btn_save);
        // Saving with a title but no content is refused and the screen stays open.
        assertEquals("记事内容不能为空", waitForToast());
        assertFalse(rec.isFinishing());
        type(rec, R.id.et_content, "牛奶");
        click(rec, R.id.btn_save);
        assertEquals("保存成功", waitForToast());
        assertTrue(rec.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rec).getResultCode());
        // The list is checked only after main has paused and resumed, as it does when returning
        // from RecordActivity.
        mc.pause().resume();
        assertTrue(shown(main, R.id.listview).startsWith("购物\n牛奶\n"));

        ListView list = main.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        RecordActivity edit = next(main);
        assertEquals("修改记事", edit.getSupportActionBar().getTitle());
        assertEquals("牛奶", text(edit, R.id.et_content));
        type(edit, R.id.et_content, "面包");
        click(edit, R.id.btn_save);
        assertEquals("保存成功", waitForToast());
        mc.pause().resume();
        assertTrue(shown(main, R.id.listview).startsWith("购物\n面包\n"));
        // Editing must change the existing row, not add a second one.
        assertEquals(1, list.getCount());

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog d = (AlertDialog) latestDialog();
        // Cancelling the delete dialog leaves the note in place.
        click(d.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(1, list.getCount());
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        positive("是否删除该条记录？");
        assertEquals("删除成功", waitForToast());
        assertEquals("", shown(main, R.id.listview));
    }

    static EditText noteText(NewActivity a) {
        // the spinner's item view also has the id "text": take the EditText after the title
        ViewGroup root = (ViewGroup) a.findViewById(R.id.mtitle).getParent();
        return (EditText) root.getChildAt(root.indexOfChild(a.findViewById(R.id.mtitle)) + 1);
    }

    static void newCategory(NewActivity a, String name) {
        Spinner sp = a.findViewById(R.id.spinner);
        // The spinner's last entry opens the add-category dialog instead of picking a category.
        sp.setSelection(sp.getCount() - 1);
        idle();
        AlertDialog d = (AlertDialog) latestDialog();
        first(d.getWindow().getDecorView(), EditText.class).setText(name);
        positive("添加新类别");
    }

    @Test
    public void newNoteInANewCategory() {
        ActivityController<NewActivity> c = Robolectric.buildActivity(NewActivity.class).setup();
        NewActivity a = c.get();
        Spinner sp = a.findViewById(R.id.spinner);
        // The spinner's text is its selected item, so this shows that 未分类 is selected at first.
        assertEquals("未分类\n", texts(sp));
        newCategory(a, "工作");
        idle();
        assertEquals("工作\n", texts(sp));
        click(a, R.id.save);
        assertEquals("记事内容不能为空", waitForToast());
        noteText(a).setText("开会");
        click(a, R.id.save);
        assertEquals("记事已保存", waitForToast());
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // With no title typed, the note's title is stored as its date, the note is filed as live
        // (trash 1), and it goes under the new category's id.
        assertEquals(1, count("info", "text='开会' and trash=1 and mtitle=date and type_id="
                + "(select type_id from style where title='工作')"));
        // Finishing after the explicit save adds no second row.
        assertEquals(1, count("info", null));
    }

    @Test
    public void newNoteEmptyCategoryRefusedAndAutoSaveOnLeaving() {
        ActivityController<NewActivity> c = Robolectric.buildActivity(NewActivity.class).setup();
        NewActivity a = c.get();
        newCategory(a, "");
        assertEquals("请填写类别", waitForToast());
        Spinner sp = a.findViewById(R.id.spinner);
        assertEquals(0, sp.getSelectedItemPosition());
        // Two entries: 未分类 and the add entry. The empty name added nothing to style.
        assertEquals(2, sp.getCount());
        assertEquals(1, count("style", null));

        c.pause().stop();
        // Leaving with nothing typed stores nothing.
        assertEquals(0, count("info", null));
        c.restart().start().resume();
        ((EditText) a.findViewById(R.id.mtitle)).setText("草稿");
        noteText(a).setText("一");
        c.pause().stop();
        // Leaving with text stores the draft under type 1 (未分类) as a live note.
        assertEquals(1, count("info", "mtitle='草稿' and text='一' and trash=1 and type_id=1"));
        c.restart().start().resume();
        noteText(a).setText("一二");
        click(a, R.id.save);
        c.pause().stop().destroy();
        assertEquals(1, count("info", "text='一二'"));
        // The later save updated the draft row instead of inserting another one.
        assertEquals(1, count("info", null));
    }

    @Test
    public void trashRecoversOrClearsBinnedNotes() {
        // A live note, which the bin must not list.
        note("在用", 1, 1);
        long a = note("旧甲", 1, 0);
        long b = note("旧乙乙", 1, 0);
        TrashActivity t = start(TrashActivity.class);
        assertEquals("回收站", t.getSupportActionBar().getTitle());
        String shows = shown(t, R.id.listView);
        assertTrue(shows, shows.contains("旧甲") && shows.contains("旧乙乙") && shows.contains("未分类") && !shows.contains("在用"));
        ListView list = t.findViewById(R.id.listView);
        // Position 0 is 旧乙乙 (the newer note), so recovering it sets b's trash flag back to 1.
        menu(list, 0, R.id.recovery);
        assertEquals("已恢复...", waitForToast());
        assertEquals(1, count("info", "trash=1 and _id=" + b));
        menu(list, 0, R.id.clear);
        assertEquals("已清除...", waitForToast());
        // After the recovery 旧甲 is at position 0, and clearing it deletes its row.
        assertEquals(0, count("info", "_id=" + a));
        assertEquals("", shown(t, R.id.listView));
        // The rows left are 在用 and the recovered 旧乙乙.
        assertEquals(2, count("info", null));
    }

    /**
     * A tap on the row opens a PopupMenu, whose click listener is called directly with the chosen
     * item.
     */
    static void menu(ListView list, int position, int item) {
        list.performItemClick(list.getChildAt(position), position, position);
        PopupMenu m = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(m).getOnMenuItemClickListener().onMenuItemClick(m.getMenu().findItem(item));
        idle();
    }

    @Test
    public void categoriesAddAndDeleteMovesNotesToUncategorised() {
        TypeManagerActivity t = start(TypeManagerActivity.class);
        assertEquals("未分类\n", shown(t, R.id.listView));
        click(t, R.id.add);
        assertEquals("新增分类不能为空", waitForToast());
        type(t, R.id.newType, "工作");
        click(t, R.id.add);
        assertEquals("未分类\n工作\n", shown(t, R.id.listView));
        // Reads the new category's generated id, so a note can be filed under it.
        long work = db().compileStatement("select type_id from style where title='工作'").simpleQueryForLong();
        long n = note("开会", (int) work, 1);

        ListView list = t.findViewById(R.id.listView);
        delete(list, 1);
        assertEquals("未分类\n", shown(t, R.id.listView));
        assertEquals(0, count("style", "title='工作'"));
        // Deleting 工作 moves its note to type 1 (未分类) instead of deleting it.
        assertEquals(1, count("info", "type_id=1 and _id=" + n));

        delete(list, 0);
        // The 未分类 category is protected: deleting it is refused and its row stays.
        assertEquals("未分类不能删除", waitForToast());
        assertEquals(1, count("style", "title='未分类'"));
    }

    static void delete(ListView list, int position) {
        // A long press opens a PopupWindow, not a dialog, so it is fetched from the application's
        // shadow; its list's first entry is the delete action.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        idle();
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = first(w.getContentView(), ListView.class);
        items.performItemClick(items.getChildAt(0), 0, 0);
        idle();
        positive("删除这个分类？");
    }
}
