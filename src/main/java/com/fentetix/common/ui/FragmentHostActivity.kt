/*
 * Hosts one fragment that is picked at runtime. On first creation, onCreate reads a fully
 * qualified class name from the launching intent and creates the fragment by reflection. It then
 * copies the intent extras into the fragment's arguments and puts it into the container. A missing
 * name or any failure closes the activity.
 */
package com.fentetix.common.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brivenor.zbqstcps.R

/**
 * 通过全类名启动Fragment
 */
class FragmentHostActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_FRAGMENT_CLASS_NAME = "extra_fragment_class_name"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
        // Skipped after recreation, because the fragment manager restores the existing fragment
        // and adding another would duplicate it.
        if (savedInstanceState == null) {
            val className = intent.getStringExtra(EXTRA_FRAGMENT_CLASS_NAME)
            if (className.isNullOrEmpty()) {
                finish()
                return
            }
            try {
                // asSubclass throws if the named class is not a Fragment; the catch below then
                // finishes the activity.
                val fragmentClazz = Class.forName(className).asSubclass(Fragment::class.java)
                // 创建Fragment实例
                val fragment = fragmentClazz.newInstance()
                // initArgs
                val arguments = fragment.arguments ?: Bundle()
                // Every extra, including the class-name key, is merged in and overrides arguments
                // with the same key.
                intent.extras?.let { bundle -> arguments.putAll(bundle) }
                fragment.arguments = arguments
                // 将Fragment添加到容器中
                supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, fragmentClazz.simpleName)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }
}
