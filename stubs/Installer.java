/* Stand-in for the installer program, not its maker's code: builds and runs one product action. */
import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;

import java.beans.PropertyDescriptor;

/**
 * Builds the arguments[1] action after setting name=value properties, then installs or uninstalls
 * per arguments[0].
 */
public class Installer
{

	public static void main(String[] arguments) throws Exception
	{
		ProductAction action = (ProductAction) Class.forName(arguments[1]).getConstructor().newInstance();
		for (int index = 2; index < arguments.length; index++)
		{
			String[] property = arguments[index].split("=", 2);
			new PropertyDescriptor(property[0], action.getClass()).getWriteMethod().invoke(action, property[1]);
		}
		action.build(new ProductBuilderSupport());
		if (arguments[0].equals("install"))
		{
			action.install(new ProductActionSupport());
		} else if (arguments[0].equals("uninstall"))
		{
			action.uninstall(new ProductActionSupport());
		}
	}

}
